/*
 * Kinds of archived documents, each with a type label and file prefix. For example, OFFERTE with
 * id "abc" yields binary name "Offerte_abc" and index file "Offerte_abc.xml".
 */
package ch.local.crm.server.document.windream;

public enum WindreamObjectType {
  LEISTUNGSUEBERSICHT("Leistungsübersicht", "Leistungsübersicht"),
  OFFERTE("Offerte", "Offerte"),
  FIRMENPRAESENZ("Firmenpräsenz", "Firmenpräsenz"),
  KORRESPONDENZ("Korrespondenz", "Korrespondenz");
  
  private String m_filePrefix;
  private String m_docType;
  
  private WindreamObjectType(String docType, String filePrefix){
    m_docType = docType; 
    m_filePrefix = filePrefix;
  }
  
  public String getDocType(){
    return m_docType;
  }
  
  public String getFilePrefix(){
    return m_filePrefix;
  }
  
  public String getIndexFileName(String uuidString){
    return this.getBinaryFileName(uuidString) + ".xml";
  }
  
  public String getBinaryFileName(String uuidString){
    return getFilePrefix() + "_" + uuidString;
  }
}
