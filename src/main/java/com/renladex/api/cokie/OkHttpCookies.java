/*
 * Makes an OkHttp Cookie usable with Java serialization. writeObject flattens the wrapped cookie
 * into nine string, long and boolean values, and readObject rebuilds a new Cookie from them in the
 * same order. getCookies returns the rebuilt cookie if there is one, otherwise the cookie given to
 * the constructor.
 */
package com.renladex.api.cokie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable{
    /**
     * Because this field is final and transient, it stays null on a deserialized instance, so the
     * rebuilt cookie is stored in clientCookies instead.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }


    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // Reads the persistent flag and discards it, so the nine reads stay in step with the nine
        // values writeObject writes.
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // Host-only cookies need hostOnlyDomain; domain() would make the rebuilt cookie match
        // subdomains as well.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }

    /**
     * 自定义序列化方法
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // This order is the stream format, so any change here must be mirrored in readObject.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }
}
