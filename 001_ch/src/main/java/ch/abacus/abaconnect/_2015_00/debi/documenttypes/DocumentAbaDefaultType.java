/*
 * JAXB binding for a document envelope: a required Document element, then optional AdditionalData
 * and Attachment, in that order. Each field is a plain reference that the setter stores and the
 * getter returns as is, so the nested objects are shared with the caller, not copied.
 */
package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.ObjectDataType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The schema type name starts with a lowercase letter, unlike the other types here, and must match
 * the schema exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentAbaDefaultType", propOrder = {
    "document",
    "additionalData",
    "attachment"
})
public class DocumentAbaDefaultType {

    @XmlElement(name = "Document", required = true)
    protected DocumentComType document;
    @XmlElement(name = "AdditionalData")
    protected ObjectDataType additionalData;
    @XmlElement(name = "Attachment")
    protected AttachmentType attachment;

    public DocumentComType getDocument() {
        return document;
    }

    public void setDocument(DocumentComType value) {
        this.document = value;
    }

    public ObjectDataType getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(ObjectDataType value) {
        this.additionalData = value;
    }

    public AttachmentType getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentType value) {
        this.attachment = value;
    }

}
