// Replacement for the mail server the e-mail fetch job reads (IMAP), on GreenMail: one mailbox per user (login=password,
// address login@localhost); the folders a mail account names are made by the client.
package outside;

import java.util.Map;

import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class ImapServer {
  private final GreenMail m_mail;

  public ImapServer(int port, Map<String, String> users) {
    m_mail = new GreenMail(new ServerSetup(port, "localhost", ServerSetup.PROTOCOL_IMAP));
    m_mail.start();
    for (Map.Entry<String, String> user : users.entrySet()) {
      m_mail.setUser(user.getKey() + "@localhost", user.getKey(), user.getValue());
    }
  }

  public int getPort() {
    return m_mail.getImap().getPort();
  }

  /**
   * Puts the message (its MIME text: headers, blank line, body) into the user's INBOX, as the mail server's delivery does.
   */
  public void deliver(String user, String mime) {
    m_mail.getUserManager().getUser(user).deliver(GreenMailUtil.newMimeMessage(mime));
  }

  /**
   * The number of messages in the user's folder (e.g. INBOX), -1 if there is no such folder.
   */
  public int count(String user, String folder) {
    MailFolder f = m_mail.getManagers().getImapHostManager().getFolder(m_mail.getUserManager().getUser(user), folder);
    return f == null ? -1 : f.getMessageCount();
  }

  public void close() {
    m_mail.stop();
  }
}
