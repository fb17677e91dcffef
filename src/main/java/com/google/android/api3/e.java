/*
 * Builds one POST per call and enqueues it on a shared OkHttp client that is created on first use.
 * The body is a copy of the worker's stored params, plus the previous answer's next value for
 * paging. The new m0 becomes the worker's current request before the call starts.
 */
package com.google.android.api3;

import androidx.room.t0;
import com.google.android.thecore.AppState;
import com.google.android.thecore.ClientFactory;
import com.google.android.thecore.HttpCache;
import com.google.gson.JsonObject;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Starts worker calls: POST base URL + worker name, the params as a JSON body.
 */
public final class e {
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
  private static OkHttpClient client;

  private e() {
  }

  /**
   * Starts a call of worker with params (null: the params of its last call). Given the previous
   * response, it asks for the page that response's "next" names. force skips the HTTP cache.
   */
  public static m0 e(Worker<?> worker, t0 params, c previous, boolean force, int mask) {
    // Non-null params replace the stored ones, so a later call with null repeats them.
    if (params != null) worker.params = params;
    // Copying keeps the paging next key out of the stored params, which every later call reuses.
    JsonObject body = worker.params == null ? new JsonObject() : worker.params.a.deepCopy();
    if (previous != null && previous.b.a.has("next")) body.add("next", previous.b.a.get("next"));
    Request.Builder request = new Request.Builder()
        .url(worker.identifier.a() + worker.name)
        .post(RequestBody.create(body.toString(), JSON));
    if (force) request.cacheControl(CacheControl.FORCE_NETWORK);
    m0 call = new m0(worker);
    worker.d = call;
    synchronized (e.class) {
      if (client == null) client = HttpCache.createClient(ClientFactory.INSTANCE, AppState.context, true, null, null);
    }
    call.call = client.newCall(request.build());
    call.call.enqueue(call);
    return call;
  }
}
