// Stand-in for the framework's RFCWrapperPart: an attached message (message/rfc822) as collected by MailUtility.collectMailParts; delegates to the wrapped part, with its own file name.
package org.eclipse.scout.commons;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.activation.DataHandler;
import javax.mail.Header;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;

public class RFCWrapperPart implements Part {
  private final Part m_part;
  private final String m_fileName;

  public RFCWrapperPart(Part part, String fileName) {
    m_part = part;
    m_fileName = fileName;
  }

  @Override
  public String getFileName() throws MessagingException {
    return m_fileName;
  }

  @Override
  public int getSize() throws MessagingException {
    return m_part.getSize();
  }

  @Override
  public int getLineCount() throws MessagingException {
    return m_part.getLineCount();
  }

  @Override
  public String getContentType() throws MessagingException {
    return m_part.getContentType();
  }

  @Override
  public boolean isMimeType(String mimeType) throws MessagingException {
    return m_part.isMimeType(mimeType);
  }

  @Override
  public String getDisposition() throws MessagingException {
    return m_part.getDisposition();
  }

  @Override
  public void setDisposition(String disposition) throws MessagingException {
    m_part.setDisposition(disposition);
  }

  @Override
  public String getDescription() throws MessagingException {
    return m_part.getDescription();
  }

  @Override
  public void setDescription(String description) throws MessagingException {
    m_part.setDescription(description);
  }

  @Override
  public void setFileName(String filename) throws MessagingException {
    m_part.setFileName(filename);
  }

  @Override
  public InputStream getInputStream() throws IOException, MessagingException {
    return m_part.getInputStream();
  }

  @Override
  public DataHandler getDataHandler() throws MessagingException {
    return m_part.getDataHandler();
  }

  @Override
  public Object getContent() throws IOException, MessagingException {
    return m_part.getContent();
  }

  @Override
  public void setDataHandler(DataHandler dh) throws MessagingException {
    m_part.setDataHandler(dh);
  }

  @Override
  public void setContent(Object obj, String type) throws MessagingException {
    m_part.setContent(obj, type);
  }

  @Override
  public void setText(String text) throws MessagingException {
    m_part.setText(text);
  }

  @Override
  public void setContent(Multipart mp) throws MessagingException {
    m_part.setContent(mp);
  }

  @Override
  public void writeTo(OutputStream os) throws IOException, MessagingException {
    m_part.writeTo(os);
  }

  @Override
  public String[] getHeader(String name) throws MessagingException {
    return m_part.getHeader(name);
  }

  @Override
  public void setHeader(String name, String value) throws MessagingException {
    m_part.setHeader(name, value);
  }

  @Override
  public void addHeader(String name, String value) throws MessagingException {
    m_part.addHeader(name, value);
  }

  @Override
  public void removeHeader(String name) throws MessagingException {
    m_part.removeHeader(name);
  }

  @Override
  public Enumeration<Header> getAllHeaders() throws MessagingException {
    return m_part.getAllHeaders();
  }

  @Override
  public Enumeration<Header> getMatchingHeaders(String[] names) throws MessagingException {
    return m_part.getMatchingHeaders(names);
  }

  @Override
  public Enumeration<Header> getNonMatchingHeaders(String[] names) throws MessagingException {
    return m_part.getNonMatchingHeaders(names);
  }
}
