/*
 * JAXB binding of a remote function's return structure with four text elements. Field access means
 * JAXB reads and writes the fields directly, so the accessors serve Java callers only, and the
 * @XmlElement names, not the field names, decide the XML.
 */
package com.sap.document.sap.soap.functions.mc_style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Return structure of an SAP function: message type, class (id), number and text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bapiret1", propOrder = {"type", "id", "number", "message"})
public class Bapiret1 {

  // Together with the propOrder of the class, the element sequence is fixed as Type, Id, Number,
  // Message; required marks each element as mandatory in a schema generated from this class.
  @XmlElement(name = "Type", required = true)
  protected String type;
  @XmlElement(name = "Id", required = true)
  protected String id;
  @XmlElement(name = "Number", required = true)
  protected String number;
  @XmlElement(name = "Message", required = true)
  protected String message;

  public String getType() {
    return type;
  }

  public void setType(String value) {
    this.type = value;
  }

  public String getId() {
    return id;
  }

  public void setId(String value) {
    this.id = value;
  }

  public String getNumber() {
    return number;
  }

  public void setNumber(String value) {
    this.number = value;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String value) {
    this.message = value;
  }
}
