/*
 * JAXB root element of the index file that tells windream how to file one exported document.
 * propOrder fixes the element order as Version, URL, ObjectTypeName, IndexFields, RootFolder,
 * BinaryFile, and each element is marked required. WindreamService fills every property before
 * marshalling. The IndexFields element holds whatever loose elements the concrete
 * AbstractIndexFields subclass produces.
 */
package ch.local.crm.server.document.windream.xml;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {
    "version",
    "url",
    "objectTypeName",
    "indexFields",
    "rootFolder",
    "binaryFile"
})
@XmlRootElement(name = "XMLToWindream", namespace = "TFToXMLToWindream")
public class XMLToWindream {
  private String m_version;
  private String m_url;
  private String m_objectTypeName;
  private String m_rootFolder;
  private String m_binaryFile;

  // Typed as the abstract class, so the subclass's getIndexFieldsXml decides which child elements
  // appear under IndexFields.
  private AbstractIndexFields m_indexFields;

  public String getVersion() {
    return m_version;
  }

  @XmlElement(name = "Version", required = true)
  public void setVersion(String version) {
    m_version = version;
  }

  public String getUrl() {
    return m_url;
  }

  @XmlElement(name = "URL", required = true)
  public void setUrl(String url) {
    m_url = url;
  }

  public String getObjectTypeName() {
    return m_objectTypeName;
  }

  @XmlElement(name = "ObjectTypeName", required = true)
  public void setObjectTypeName(String objectTypeName) {
    m_objectTypeName = objectTypeName;
  }

  public AbstractIndexFields getIndexFields() {
    return m_indexFields;
  }

  @XmlElement(name = "IndexFields", required = true)
  public void setIndexFields(AbstractIndexFields indexFields) {
    m_indexFields = indexFields;
  }

  public String getRootFolder() {
    return m_rootFolder;
  }

  @XmlElement(name = "RootFolder", required = true)
  public void setRootFolder(String rootFolder) {
    m_rootFolder = rootFolder;
  }

  public String getBinaryFile() {
    return m_binaryFile;
  }

  @XmlElement(name = "BinaryFile", required = true)
  public void setBinaryFile(String binaryFile) {
    m_binaryFile = binaryFile;
  }

}
