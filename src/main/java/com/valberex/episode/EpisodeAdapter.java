package com.valberex.episode;

import com.cartoontv.cartoononline.hd.R;

public abstract class EpisodeAdapter extends com.chad.library.adapter.base.e {
  public EpisodeAdapter(EpisodeHost host) {
    // The host argument is not passed on; only the row layout is.
    super(R.layout.adapter_layout_ep_h, null, 2, null);
  }
}
