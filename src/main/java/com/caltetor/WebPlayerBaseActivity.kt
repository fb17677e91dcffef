package com.caltetor

import com.valberex.databinding.ActivityWebPlayerBinding

/** Base of the web player screen: shows its binding. */
abstract class WebPlayerBaseActivity : BaseActivity<ActivityWebPlayerBinding>()
