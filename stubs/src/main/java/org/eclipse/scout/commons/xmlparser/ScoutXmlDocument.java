// Stand-in for the framework's ScoutXmlDocument: builds an XML document element by element and writes it (UTF-8, indented).
package org.eclipse.scout.commons.xmlparser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoutXmlDocument implements Serializable {
  private static final long serialVersionUID = 1L;

  private ScoutXmlElement m_root;

  public ScoutXmlElement setRoot(String name) {
    m_root = new ScoutXmlElement(name);
    return m_root;
  }

  public ScoutXmlElement getRoot() {
    return m_root;
  }

  public void write(File file) throws IOException {
    try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
      write(w);
    }
  }

  public void write(Writer w) throws IOException {
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    if (m_root != null) {
      m_root.write(w, "");
    }
    w.flush();
  }

  /**
   * An element with attributes, text and child elements.
   */
  public class ScoutXmlElement implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String m_name;
    private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();
    private final List<ScoutXmlElement> m_children = new ArrayList<ScoutXmlElement>();
    private final StringBuilder m_text = new StringBuilder();

    public ScoutXmlElement(String name) {
      m_name = name;
    }

    public String getName() {
      return m_name;
    }

    public ScoutXmlElement addChild(String name) {
      ScoutXmlElement e = new ScoutXmlElement(name);
      m_children.add(e);
      return e;
    }

    /**
     * Appends text (null adds nothing).
     */
    public ScoutXmlElement addText(String text) {
      if (text != null) {
        m_text.append(text);
      }
      return this;
    }

    /**
     * Sets the attribute to the value's text; null removes it.
     */
    public ScoutXmlElement setAttribute(String name, Object value) {
      if (value == null) {
        m_attributes.remove(name);
      }
      else {
        m_attributes.put(name, value.toString());
      }
      return this;
    }

    private void write(Writer w, String indent) throws IOException {
      w.write(indent + "<" + m_name);
      for (Map.Entry<String, String> a : m_attributes.entrySet()) {
        w.write(" " + a.getKey() + "=\"" + escape(a.getValue()) + "\"");
      }
      if (m_children.isEmpty() && m_text.length() == 0) {
        w.write("/>\n");
        return;
      }
      w.write(">" + escape(m_text.toString()));
      if (!m_children.isEmpty()) {
        w.write("\n");
        for (ScoutXmlElement c : m_children) {
          c.write(w, indent + "  ");
        }
        w.write(indent);
      }
      w.write("</" + m_name + ">\n");
    }
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
