package com.valberex.search;

import com.arlib.floatingsearchview.c0;

/**
 * Declares no members; implementing the interface is all it does.
 */
public final class SearchNoopListener implements c0 {
}
