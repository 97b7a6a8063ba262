/*
 * Fetches an OAuth2 access token through the Oltu client and applies it to OkHttp requests.
 * requestToken builds a token request from the client credentials, user credentials and grant
 * type, sends it through a new HttpTransport and copies the response fields into an OAuthToken.
 * applyAuthHeader writes that token's type and value into a request's Authorization header.
 * requestTokenDefault forwards to requestToken with a grant-type fallback.
 */
package app.oauth;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import org.apache.oltu.oauth2.client.OAuthClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthAccessTokenResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.message.types.GrantType;

/**
 * OAuth帮助类
 */
public final class OAuthHelper {

    public final static OAuthHelper INSTANCE = new OAuthHelper();

    /**
     * 通过网络请求，获取OAuth Token
     *
     * @param clientId  平台 clientId
     * @param secret    平台 clientId密码
     * @param tokenUrl  请求地址
     * @param username 账户用户名
     * @param password  账户登陆密码
     * @param grantType Token授权类型
     * @return accessToken OAuth Token
     */
    public final OAuthToken requestToken(final String clientId, final String secret, final String tokenUrl,
                                         final String username, final String password,
                                         final GrantType grantType)
            throws OAuthProblemException, OAuthSystemException {

        // Only clientId, secret and grantType are checked; tokenUrl, username and password may be
        // null here and pass straight to the Oltu builder.
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(secret, "secret");
        Intrinsics.checkNotNullParameter(grantType, "grantType");

        // buildBodyMessage places the parameters in the request body rather than the URL, and
        // HttpTransport sends that text as the body.
        final OAuthClientRequest request = OAuthClientRequest.tokenLocation(tokenUrl)
                .setClientId(clientId)
                .setClientSecret(secret)
                .setUsername(username)
                .setPassword(password)
                .setGrantType(grantType)
                .buildBodyMessage();

        // A fresh transport per call still reuses the OkHttpClient shared through MvvmManager.
        final OAuthClient client = new OAuthClient(new HttpTransport());

        // Transport IOExceptions arrive as OAuthSystemException. If this throws, the shutdown
        // below is skipped, which has no effect because HttpTransport.shutdown is empty.
        OAuthAccessTokenResponse accessTokenResponse = client.accessToken(request);

        // Every field is null-guarded, so a null response yields a token with all five fields null
        // instead of an exception.
        final OAuthToken tokenHolder = new OAuthToken(
                accessTokenResponse == null ? null : accessTokenResponse.getAccessToken(),
                accessTokenResponse == null ? null : accessTokenResponse.getRefreshToken(),
                accessTokenResponse == null ? null : accessTokenResponse.getTokenType(),
                accessTokenResponse == null ? null : accessTokenResponse.getScope(),
                accessTokenResponse == null ? null : accessTokenResponse.getExpiresIn());

        client.shutdown();

        return tokenHolder;
    }

    /**
     * A mutable holder whose public fields can change after construction, and changing them
     * changes equals and hashCode.
     */
    public static final class OAuthToken {
        public String accessToken;
        public String refreshToken;
        public String tokenType;
        public String scope;
        public Long expiresIn;

        public OAuthToken(String accessToken, String refreshToken, String tokenType, String scope, Long expiresIn) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.tokenType = tokenType;
            this.scope = scope;
            this.expiresIn = expiresIn;
        }

        public final String getAccessToken() {
            return accessToken;
        }

        public final String getTokenType() {
            return tokenType;
        }

        /**
         * Two tokens are equal only when all five fields match under null-aware equality.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OAuthToken)) return false;

            OAuthToken tokenResponse = (OAuthToken) o;

            if (!Intrinsics.areEqual(this.accessToken, tokenResponse.accessToken))
                return false;
            if (!Intrinsics.areEqual(this.refreshToken, tokenResponse.refreshToken))
                return false;
            if (!Intrinsics.areEqual(this.tokenType, tokenResponse.tokenType))
                return false;
            if (!Intrinsics.areEqual(this.scope, tokenResponse.scope))
                return false;
            if (!Intrinsics.areEqual(this.expiresIn, tokenResponse.expiresIn))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same fields in the same order as equals with the multiplier 31,
            // counting null as 0, so equal tokens hash alike.
            int result = accessToken == null ? 0 : accessToken.hashCode();
            result = 31 * result + (refreshToken == null ? 0 : refreshToken.hashCode());
            result = 31 * result + (tokenType == null ? 0 : tokenType.hashCode());
            result = 31 * result + (scope == null ? 0 : scope.hashCode());
            result = 31 * result + (expiresIn == null ? 0 : expiresIn.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The label reads OAuthBean, not the class name.
            return "OAuthBean(accessToken=" + accessToken + ", refreshToken=" + refreshToken + ", tokenType=" + tokenType + ", scope=" + scope + ", expiresIn=" + expiresIn + ')';
        }
    }

    // grantType falls back to PASSWORD when bit 0x20 of mask is set
    public static OAuthToken requestTokenDefault(final OAuthHelper helper, final String clientId, final String secret,
                                                 final String tokenUrl, final String username, final String password,
                                                 final GrantType grantType, int mask, Object marker)
            throws OAuthProblemException, OAuthSystemException {
        // helper must be non-null. The other mask bits and marker are ignored, so every other
        // argument passes through unchanged.
        return helper.requestToken(clientId, secret, tokenUrl, username, password,
                (mask & 0x20) != 0 ? GrantType.PASSWORD : grantType);
    }

    /**
     * A null token leaves the builder untouched. Otherwise any existing Authorization header is
     * removed first so that only one remains, then the value is the token type, a space and the
     * access token: type bearer with token abc gives bearer abc. Null fields appear as the text
     * null.
     */
    public final void applyAuthHeader(Request.Builder request, OAuthToken tokenResponse) {
        Intrinsics.checkNotNullParameter(request, "request");
        if(tokenResponse == null) {
            return;
        }
        request.removeHeader("Authorization");
        request.addHeader("Authorization", tokenResponse.getTokenType() + " " + tokenResponse.getAccessToken());
    }
}
