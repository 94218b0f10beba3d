/*
 * Holds the OkHttp client and base URL for the download branch of DownloadRunnable, which joins
 * the URL with a source path and runs the request on this client.
 */
package app.di;

public final class HttpDownloadConfig {
  public final okhttp3.OkHttpClient httpClient;
  public final okhttp3.HttpUrl baseUrl;

  public HttpDownloadConfig(okhttp3.OkHttpClient httpClient, okhttp3.HttpUrl baseUrl) {
    f8.j_2.f(httpClient, "httpClient");


    f8.j_2.f(baseUrl, "baseUrl");


    this.httpClient = httpClient;
    this.baseUrl = baseUrl;
  }

}
