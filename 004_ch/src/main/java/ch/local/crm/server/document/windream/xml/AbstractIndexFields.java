/*
 * Holds the windream index fields of one document as a map keyed by the XML element names written
 * to the index file. The typed setters only put values into the map and are marked XmlTransient,
 * so JAXB writes nothing for them. Instead, getIndexFieldsXml turns each usable entry into a loose
 * element named after its key. Subclasses add their own keys through getIndexFields.
 */
package ch.local.crm.server.document.windream.xml;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.namespace.QName;

import org.eclipse.scout.commons.StringUtility;

public abstract class AbstractIndexFields {
  private static final String REP_DAT = "RepDat";
  private static final String DOC_ID = "LCMDocId";
  private static final String COMPLEX_NO = "ComplexNo";
  private static final String CUSTOMER_NO = "KdNr";

  /**
   * Formats Date values as day.month.year with 24-hour time. Each instance has its own formatter.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

  /**
   * A HashMap, so the order of the emitted elements is not fixed.
   */
  private Map<String, Object> m_indexFields = new HashMap<String, Object>();

  public Date getRepDat() {
    return (Date) m_indexFields.get(REP_DAT);
  }

  @XmlTransient
  public void setRepDat(Date repDat) {
    m_indexFields.put(REP_DAT, repDat);
  }

  public String getDocId() {
    return (String) m_indexFields.get(DOC_ID);
  }

  @XmlTransient
  public void setDocId(String docId) {
    m_indexFields.put(DOC_ID, docId);
  }

  public String getComplexNo() {
    return (String) m_indexFields.get(COMPLEX_NO);
  }

  @XmlTransient
  public void setComplexNo(String complexNo) {
    m_indexFields.put(COMPLEX_NO, complexNo);
  }

  protected Map<String, Object> getIndexFields() {
    return m_indexFields;
  }

  public String getCustomerNo() {
    return (String) getIndexFields().get(CUSTOMER_NO);
  }

  @XmlTransient
  public void setCustomerNo(String sambaCustomerNo) {
    getIndexFields().put(CUSTOMER_NO, sambaCustomerNo);
  }

  @XmlAnyElement
  public List<JAXBElement<String>> getIndexFieldsXml() {
    List<JAXBElement<String>> elements = new ArrayList<JAXBElement<String>>();

    for (Map.Entry<String, Object> field : m_indexFields.entrySet()) {
      String value = null;
      if (field.getValue() instanceof String) {
        value = (String) field.getValue();
      }
      else if (field.getValue() instanceof Date) {
        // Dates such as RepDat are written as text in the pattern above.
        value = dateFormat.format((Date) field.getValue());
      }
      // Only String and Date values reach here with text. A null, a blank string or any other type
      // leaves no element, so an unset field produces no empty tag.
      if (StringUtility.hasText(value)) {
        elements.add(new JAXBElement<String>(new QName(field.getKey()), String.class, value));
      }
    }

    return elements;
  }

}
