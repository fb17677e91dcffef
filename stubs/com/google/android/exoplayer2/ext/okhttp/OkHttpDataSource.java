// Stand-in for ExoPlayer's extension-okhttp OkHttpDataSource (the extension is not served): a small
// working HttpDataSource that does an OkHttp GET with the default and set request properties and
// the DataSpec's headers as request headers, a Range header for the position/length, and reads the
// response body.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

  private final Call.Factory callFactory;
  @Nullable private final String userAgent;
  @Nullable private final CacheControl cacheControl;
  @Nullable private final RequestProperties defaultRequestProperties;
  @Nullable private final Predicate<String> contentTypePredicate;
  private final RequestProperties requestProperties = new RequestProperties();

  @Nullable private DataSpec dataSpec;
  @Nullable private Response response;
  @Nullable private InputStream responseStream;
  private long bytesToRead;
  private boolean opened;

  public OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent,
      @Nullable CacheControl cacheControl, @Nullable RequestProperties defaultRequestProperties,
      @Nullable Predicate<String> contentTypePredicate) {
    super(/* isNetwork= */ true);
    this.callFactory = callFactory;
    this.userAgent = userAgent;
    this.cacheControl = cacheControl;
    this.defaultRequestProperties = defaultRequestProperties;
    this.contentTypePredicate = contentTypePredicate;
  }

  @Override
  public long open(DataSpec dataSpec) throws HttpDataSourceException {
    this.dataSpec = dataSpec;
    transferInitializing(dataSpec);
    Map<String, String> headers = new HashMap<>();
    if (defaultRequestProperties != null) {
      headers.putAll(defaultRequestProperties.getSnapshot());
    }
    headers.putAll(requestProperties.getSnapshot());
    headers.putAll(dataSpec.httpRequestHeaders);
    // The request is always a GET with no body here, unlike the extension, which sends the
    // DataSpec's HTTP method and body.
    Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
    for (Map.Entry<String, String> header : headers.entrySet()) {
      builder.header(header.getKey(), header.getValue());
    }
    if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
      String range = "bytes=" + dataSpec.position + "-";
      if (dataSpec.length != C.LENGTH_UNSET) {
        range += dataSpec.position + dataSpec.length - 1;
      }
      builder.header("Range", range);
    }
    // No "Accept-Encoding: identity" is added here, unlike the extension, which adds it unless the
    // DataSpec allows gzip; so OkHttp may gzip the body and report an unknown length.
    if (userAgent != null) {
      builder.header("User-Agent", userAgent);
    }
    if (cacheControl != null) {
      builder.cacheControl(cacheControl);
    }
    try {
      response = callFactory.newCall(builder.build()).execute();
    } catch (IOException e) {
      throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
    }
    ResponseBody body = response.body();
    if (!response.isSuccessful()) {
      int code = response.code();
      String message = response.message();
      Map<String, List<String>> responseHeaders = response.headers().toMultimap();
      closeResponse();
      // The error body is passed as empty here, unlike the extension, which reads the response
      // body into the exception; a 416 also gets no special handling here.
      throw new InvalidResponseCodeException(code, message, null, responseHeaders, dataSpec, new byte[0]);
    }
    String contentType = body.contentType() == null ? "" : body.contentType().toString();
    if (contentTypePredicate != null && !contentTypePredicate.apply(contentType)) {
      closeResponse();
      throw new InvalidContentTypeException(contentType, dataSpec);
    }
    responseStream = body.byteStream();
    try {
      // A server that ignores the Range header answers 200 with the whole body.
      if (response.code() == 200 && dataSpec.position != 0) {
        // A single skip() call whose count goes unchecked, unlike the extension, which skips fully
        // and fails the open if the body ends first.
        responseStream.skip(dataSpec.position);
      }
    } catch (IOException e) {
      closeResponse();
      throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
    }
    long contentLength = body.contentLength();
    if (dataSpec.length != C.LENGTH_UNSET) {
      bytesToRead = dataSpec.length;
    } else if (contentLength != -1) {
      bytesToRead = response.code() == 200 ? contentLength - dataSpec.position : contentLength;
    } else {
      bytesToRead = C.LENGTH_UNSET;
    }
    opened = true;
    transferStarted(dataSpec);
    return bytesToRead;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
    if (length == 0) {
      return 0;
    }
    if (bytesToRead == 0) {
      return C.RESULT_END_OF_INPUT;
    }
    int toRead = bytesToRead == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesToRead);
    int read;
    try {
      read = responseStream.read(buffer, offset, toRead);
    } catch (IOException e) {
      throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
    }
    if (read == -1) {
      return C.RESULT_END_OF_INPUT;
    }
    if (bytesToRead != C.LENGTH_UNSET) {
      bytesToRead -= read;
    }
    bytesTransferred(read);
    return read;
  }

  @Override
  public void close() throws HttpDataSourceException {
    if (opened) {
      opened = false;
      transferEnded();
    }
    closeResponse();
  }

  @Nullable
  @Override
  public Uri getUri() {
    return response == null ? null : Uri.parse(response.request().url().toString());
  }

  @Override
  public int getResponseCode() {
    return response == null ? -1 : response.code();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return response == null ? Collections.emptyMap() : response.headers().toMultimap();
  }

  @Override
  public void setRequestProperty(String name, String value) {
    requestProperties.set(name, value);
  }

  @Override
  public void clearRequestProperty(String name) {
    requestProperties.remove(name);
  }

  @Override
  public void clearAllRequestProperties() {
    requestProperties.clear();
  }

  private void closeResponse() {
    if (response != null) {
      response.close();
      response = null;
    }
    responseStream = null;
  }
}
