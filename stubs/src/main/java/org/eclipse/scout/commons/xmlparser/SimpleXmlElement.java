// Stand-in for the framework's SimpleXmlElement: a parsed XML element (name, attributes, text, children).
package org.eclipse.scout.commons.xmlparser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SimpleXmlElement {
  private String m_name;
  private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();
  private final List<SimpleXmlElement> m_children = new ArrayList<SimpleXmlElement>();
  private String m_content;

  /**
   * Reads the document's root element into this element.
   */
  public void parseStream(InputStream in) throws IOException {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      read(f.newDocumentBuilder().parse(in).getDocumentElement());
    }
    catch (IOException e) {
      throw e;
    }
    catch (Exception e) {
      throw new IOException("cannot parse XML", e);
    }
  }

  public void parseString(String xml) throws IOException {
    parseStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  private void read(Element e) {
    m_name = e.getTagName();
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      m_attributes.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
    }
    StringBuilder text = new StringBuilder();
    NodeList nodes = e.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node n = nodes.item(i);
      if (n instanceof Element) {
        SimpleXmlElement c = new SimpleXmlElement();
        c.read((Element) n);
        m_children.add(c);
      }
      else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
        text.append(n.getNodeValue());
      }
    }
    m_content = text.toString().trim();
  }

  public String getName() {
    return m_name;
  }

  /**
   * @return the attribute's value, null if the element has no such attribute
   */
  public Object getAttribute(String name) {
    return m_attributes.get(name);
  }

  public String getContent() {
    return m_content;
  }

  public List<SimpleXmlElement> getChildren() {
    return new ArrayList<SimpleXmlElement>(m_children);
  }

  /**
   * @return the direct children of that name
   */
  public List<SimpleXmlElement> getChildren(String name) {
    List<SimpleXmlElement> result = new ArrayList<SimpleXmlElement>();
    for (SimpleXmlElement c : m_children) {
      if (c.m_name.equals(name)) {
        result.add(c);
      }
    }
    return result;
  }
}
