/*
 * Abstract quick adapter whose rows use the adapter_layout_ep_h layout; the host given to the
 * constructor is not kept.
 */
package com.valberex.episode;

import com.cartoontv.cartoononline.hd.R;

public abstract class EpisodeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<androidx.room.t0, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
  public EpisodeAdapter(Ss1SectionAdapter host) {
    super(R.layout.adapter_layout_ep_h);
  }
}
