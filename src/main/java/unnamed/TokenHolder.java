/*
 * Holds one token string, as a public field and a getter.
 */
package unnamed;

public class TokenHolder {

    public String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
