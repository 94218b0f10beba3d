package app.di;

/**
 * Both arguments are required; baseUrl's text is prefixed to every download path.
 */
public final class HttpDownloadConfig {
  public final v8.u_2 httpClient;
  public final v8.q_2 baseUrl;

  public HttpDownloadConfig(v8.u_2 httpClient, v8.q_2 baseUrl) {
    f8.j_2.f(httpClient, "httpClient");


    f8.j_2.f(baseUrl, "baseUrl");


    this.httpClient = httpClient;
    this.baseUrl = baseUrl;
  }

}
