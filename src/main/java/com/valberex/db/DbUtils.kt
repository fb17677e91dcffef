package com.valberex.db

/**
 * No members: DatabaseLoader constructs one, once, when it first loads.
 */
class DbUtils(unused: Any?)
