package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * ErrorInformation complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="ErrorInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ErrorStatus" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ErrorType" type="ErrorType" minOccurs="0"/>
 *         &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorInformation", propOrder = { "errorStatus", "errorType",
		"errorMessage" })
public class ErrorInformation {

	// Only the status is required. The type and message may be null when the schema elements are
	// absent.
	@XmlElement(name = "ErrorStatus", required = true)
	protected String errorStatus;
	// This enum only accepts the listed values. An unknown string in the XML does not map to any
	// constant.
	@XmlElement(name = "ErrorType")
	protected ErrorType errorType;
	@XmlElement(name = "ErrorMessage")
	protected String errorMessage;

	/**
	 * 获取 errorStatus 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getErrorStatus() {
		return errorStatus;
	}

	/**
	 * 设置 errorStatus 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setErrorStatus(String value) {
		this.errorStatus = value;
	}

	/**
	 * 获取 errorType 属性的值。
	 * 
	 * @return possible object is {@link ErrorType }
	 * 
	 */
	public ErrorType getErrorType() {
		return errorType;
	}

	/**
	 * 设置 errorType 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link ErrorType }
	 * 
	 */
	public void setErrorType(ErrorType value) {
		this.errorType = value;
	}

	/**
	 * 获取 errorMessage 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * 设置 errorMessage 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setErrorMessage(String value) {
		this.errorMessage = value;
	}

}
