// Stand-in for the desktop client, which is not part of this project: sends one service call through the service tunnel.
package org.eclipse.equinox.launcher;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;

/**
 * Usage: TunnelClient URL USER PASSWORD SERVICE_INTERFACE OPERATION [STRING_ARG...]; the arguments
 * are passed as String parameters. Prints the answer's data, or its exception, and the client
 * notifications it brought.
 */
public final class TunnelClient {

  private TunnelClient() {
  }

  public static void main(String[] args) throws Exception {
    Object[] callArgs = Arrays.copyOfRange(args, 5, args.length);
    Class<?>[] types = new Class<?>[callArgs.length];
    Arrays.fill(types, String.class);
    ServiceTunnelResponse res = call(new URL(args[0]), args[1], args[2], new ServiceTunnelRequest(args[3], args[4], types, callArgs));
    System.out.println(res.getException() != null ? "exception: " + res.getException() : "data: " + res.getData());
    if (res.getClientNotifications() != null) {
      for (Object n : res.getClientNotifications()) {
        System.out.println("notification: " + describe(n));
      }
    }
  }

  /** The notification's class and fields. */
  private static String describe(Object o) throws IllegalAccessException {
    StringBuilder b = new StringBuilder(o.getClass().getSimpleName()).append(' ');
    for (Field f : o.getClass().getDeclaredFields()) {
      if (!Modifier.isStatic(f.getModifiers())) {
        f.setAccessible(true);
        b.append(f.getName()).append('=').append(f.get(o)).append(' ');
      }
    }
    return b.toString().trim();
  }

  public static ServiceTunnelResponse call(URL url, String user, String password, ServiceTunnelRequest req) throws Exception {
    HttpURLConnection con = (HttpURLConnection) url.openConnection();
    con.setRequestMethod("POST");
    con.setDoOutput(true);
    con.setRequestProperty("Content-Type", "application/octet-stream");
    con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
    try (OutputStream out = con.getOutputStream(); ObjectOutputStream oout = new ObjectOutputStream(out)) {
      oout.writeObject(req);
    }
    if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
      throw new IllegalStateException("HTTP " + con.getResponseCode() + " from " + url);
    }
    try (ObjectInputStream in = new ObjectInputStream(con.getInputStream())) {
      return (ServiceTunnelResponse) in.readObject();
    }
  }
}
