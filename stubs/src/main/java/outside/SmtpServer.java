// Replacement for the outgoing mail server (SMTP): accepts the messages the server sends (no authentication), keeps them and,
// if a folder is set, writes each one there as a .eml file.
package outside;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens only on the loopback address, serves each connection on its own daemon thread, and keeps
 * every accepted message in memory and, if a folder is set, also as a .eml file. It does less than
 * a standard SMTP server. EHLO gets a single 250 line, so no extensions such as AUTH or STARTTLS
 * are offered. Every command except HELO, EHLO, MAIL, RCPT, DATA, RSET, NOOP and QUIT gets 502,
 * including VRFY, which SMTP servers are expected to support.
 */
public class SmtpServer implements Runnable {

  /** A received message: envelope sender, recipients and the message text (headers and body). */
  public static class Mail {
    public String from;
    public final List<String> to = new ArrayList<String>();
    public String data;
  }

  private final ServerSocket m_socket;
  private final Path m_folder;
  private final List<Mail> m_mails = new ArrayList<Mail>();

  /**
   * @param folder
   *          where each message is written as a file, null: kept in memory only
   */
  public SmtpServer(int port, Path folder) throws IOException {
    m_socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    m_folder = folder;
    Thread t = new Thread(this, "smtp replacement");
    t.setDaemon(true);
    t.start();
  }

  public int getPort() {
    return m_socket.getLocalPort();
  }

  public synchronized List<Mail> getMails() {
    return new ArrayList<Mail>(m_mails);
  }

  public void close() throws IOException {
    m_socket.close();
  }

  @Override
  public void run() {
    while (!m_socket.isClosed()) {
      try {
        final Socket s = m_socket.accept();
        Thread t = new Thread(() -> session(s), "smtp session");
        t.setDaemon(true);
        t.start();
      }
      catch (IOException e) {
        // closed
      }
    }
  }

  private void session(Socket s) {
    try (Socket socket = s;
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)) {
      reply(out, "220 localhost SMTP replacement ready");
      Mail mail = null;
      String line;
      while ((line = in.readLine()) != null) {
        String cmd = line.length() >= 4 ? line.substring(0, 4).toUpperCase() : line.toUpperCase();
        if (cmd.equals("HELO") || cmd.equals("EHLO")) {
          reply(out, "250 localhost");
        }
        else if (cmd.equals("MAIL")) {
          mail = new Mail();
          mail.from = address(line);
          reply(out, "250 OK");
        }
        else if (cmd.equals("RCPT")) {
          if (mail == null) {
            reply(out, "503 MAIL first");
          }
          else {
            mail.to.add(address(line));
            reply(out, "250 OK");
          }
        }
        else if (cmd.equals("DATA")) {
          if (mail == null || mail.to.isEmpty()) {
            reply(out, "503 MAIL and RCPT first");
            continue;
          }
          reply(out, "354 end data with <CR><LF>.<CR><LF>");
          StringBuilder data = new StringBuilder();
          while ((line = in.readLine()) != null && !line.equals(".")) {
            data.append(line.startsWith("..") ? line.substring(1) : line).append("\r\n");
          }
          mail.data = data.toString();
          store(mail);
          mail = null;
          reply(out, "250 OK queued");
        }
        else if (cmd.equals("RSET")) {
          mail = null;
          reply(out, "250 OK");
        }
        else if (cmd.equals("NOOP")) {
          reply(out, "250 OK");
        }
        else if (cmd.equals("QUIT")) {
          reply(out, "221 bye");
          return;
        }
        else {
          reply(out, "502 command not implemented");
        }
      }
    }
    catch (IOException e) {
      // the client went away
    }
  }

  private synchronized void store(Mail mail) throws IOException {
    m_mails.add(mail);
    if (m_folder != null) {
      Files.createDirectories(m_folder);
      Files.write(m_folder.resolve("mail-" + System.currentTimeMillis() + "-" + m_mails.size() + ".eml"), mail.data.getBytes(StandardCharsets.UTF_8));
    }
  }

  private static String address(String line) {
    int a = line.indexOf('<');
    int b = line.indexOf('>', a + 1);
    return a >= 0 && b > a ? line.substring(a + 1, b) : line.substring(line.indexOf(':') + 1).trim();
  }

  private static void reply(Writer out, String text) throws IOException {
    out.write(text + "\r\n");
    out.flush();
  }
}
