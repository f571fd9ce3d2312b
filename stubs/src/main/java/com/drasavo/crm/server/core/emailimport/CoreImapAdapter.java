// Stand-in for the host platform's CoreImapAdapter: the IMAP connection of one mail account (fetch folder, folders for stored and failed e-mails).
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import java.util.Properties;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

import org.eclipse.scout.commons.exception.ProcessingException;

public class CoreImapAdapter {
  private EmailAccountKey m_emailAccountKey;
  private String m_username;
  private String m_password;
  private String m_host;
  private Integer m_port;
  private boolean m_useSSL;
  private String[] m_sslProtocols;
  private String m_defaultFolderName;
  private String m_crashedFolderName;
  private String m_fetchedFolderName;
  private Uid m_partitionUid;
  private Store m_store;

  /**
   * Last chance for a subclass to change the session properties before connecting.
   */
  protected void interceptProperties(Properties props) {
  }

  public void connect() throws ProcessingException {
    if (m_store != null && m_store.isConnected()) {
      return;
    }
    String protocol = m_useSSL ? "imaps" : "imap";
    Properties props = new Properties();
    props.setProperty("mail.store.protocol", protocol);
    props.setProperty("mail." + protocol + ".host", String.valueOf(m_host));
    if (m_port != null) {
      props.setProperty("mail." + protocol + ".port", m_port.toString());
    }
    if (m_sslProtocols != null && m_sslProtocols.length > 0) {
      props.setProperty("mail." + protocol + ".ssl.protocols", String.join(" ", m_sslProtocols));
    }
    interceptProperties(props);
    try {
      m_store = Session.getInstance(props).getStore(protocol);
      m_store.connect(m_host, m_port != null ? m_port : -1, m_username, m_password);
    }
    catch (MessagingException e) {
      m_store = null;
      throw new ProcessingException("Could not connect to " + m_username + "@" + m_host + ":" + m_port, e);
    }
  }

  public void closeConnection() {
    try {
      if (m_store != null) {
        m_store.close();
      }
    }
    catch (MessagingException e) {
      // the connection is gone either way
    }
    m_store = null;
  }

  /**
   * Creates the folder on the server unless it exists (nothing for an empty name).
   */
  public void createFolder(String folderName) throws ProcessingException {
    if (folderName == null || folderName.trim().isEmpty()) {
      return;
    }
    connect();
    try {
      Folder f = m_store.getFolder(folderName);
      if (!f.exists() && !f.create(Folder.HOLDS_MESSAGES)) {
        throw new ProcessingException("Could not create folder " + folderName);
      }
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not create folder " + folderName, e);
    }
  }

  /**
   * Opens the fetch folder for reading and moving its messages; close it with
   * {@link #closeFolder(Folder)}.
   */
  public Folder openDefaultFolder() throws ProcessingException {
    connect();
    try {
      Folder f = m_store.getFolder(m_defaultFolderName != null ? m_defaultFolderName : "INBOX");
      f.open(Folder.READ_WRITE);
      return f;
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not open folder " + m_defaultFolderName, e);
    }
  }

  /**
   * Copies the message to the folder (if one is named) and removes it from its folder.
   */
  public void moveMessage(Message message, String folderName) throws ProcessingException {
    try {
      if (folderName != null && !folderName.trim().isEmpty()) {
        message.getFolder().copyMessages(new Message[]{message}, m_store.getFolder(folderName));
      }
      message.setFlag(Flags.Flag.DELETED, true);
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not move message to " + folderName, e);
    }
  }

  /**
   * Closes the folder and removes the messages marked as deleted.
   */
  public void closeFolder(Folder folder) {
    try {
      if (folder != null && folder.isOpen()) {
        folder.close(true);
      }
    }
    catch (MessagingException e) {
      // the messages stay and are fetched again
    }
  }

  public EmailAccountKey getEmailAccountKey() {
    return m_emailAccountKey;
  }

  public void setEmailAccountKey(EmailAccountKey emailAccountKey) {
    m_emailAccountKey = emailAccountKey;
  }

  public String getUsername() {
    return m_username;
  }

  public void setUsername(String username) {
    m_username = username;
  }

  public void setPassword(String password) {
    m_password = password;
  }

  public String getHost() {
    return m_host;
  }

  public void setHost(String host) {
    m_host = host;
  }

  public void setPort(Integer port) {
    m_port = port;
  }

  public void setUseSSL(Boolean useSSL) {
    m_useSSL = useSSL != null && useSSL;
  }

  public void setSSLProtocols(String[] sslProtocols) {
    m_sslProtocols = sslProtocols;
  }

  public void setDefaultFolderName(String defaultFolderName) {
    m_defaultFolderName = defaultFolderName;
  }

  public String getCrashedFolderName() {
    return m_crashedFolderName;
  }

  public void setCrashedFolderName(String crashedFolderName) {
    m_crashedFolderName = crashedFolderName;
  }

  public String getFetchedFolderName() {
    return m_fetchedFolderName;
  }

  public void setFetchedFolderName(String fetchedFolderName) {
    m_fetchedFolderName = fetchedFolderName;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
