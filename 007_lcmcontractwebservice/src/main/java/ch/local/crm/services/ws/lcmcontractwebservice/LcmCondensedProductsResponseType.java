package ch.local.crm.services.ws.lcmcontractwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LcmCondensedProductsResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LcmCondensedProductsResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ErrorInformation" type="{http://ws.services.crm.local.ch/LcmContractWebService/}ErrorInformation"/>
 *         &lt;element name="CondensedProducts" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="CondensedProduct" type="{http://ws.services.crm.local.ch/LcmContractWebService/}CondensedProduct" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCondensedProductsResponseType", propOrder = { "errorInformation", "condensedProducts" })
public class LcmCondensedProductsResponseType {

	// Required by the schema even on success, so a response built without ErrorInformation is not
	// valid against the schema.
	@XmlElement(name = "ErrorInformation", required = true)
	protected ErrorInformation errorInformation;
	// Optional wrapper: null means no CondensedProducts element, which is different from an empty
	// wrapper that holds zero products.
	@XmlElement(name = "CondensedProducts")
	protected LcmCondensedProductsResponseType.CondensedProducts condensedProducts;

	/**
	 * Gets the value of the errorInformation property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ErrorInformation }
	 *
	 */
	public ErrorInformation getErrorInformation() {
		return errorInformation;
	}

	/**
	 * Sets the value of the errorInformation property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ErrorInformation }
	 *
	 */
	public void setErrorInformation(ErrorInformation value) {
		this.errorInformation = value;
	}

	/**
	 * Gets the value of the condensedProducts property.
	 *
	 * @return
	 *     possible object is
	 *     {@link LcmCondensedProductsResponseType.CondensedProducts }
	 *
	 */
	public LcmCondensedProductsResponseType.CondensedProducts getCondensedProducts() {
		return condensedProducts;
	}

	/**
	 * Sets the value of the condensedProducts property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LcmCondensedProductsResponseType.CondensedProducts }
	 *
	 */
	public void setCondensedProducts(LcmCondensedProductsResponseType.CondensedProducts value) {
		this.condensedProducts = value;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 *
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="CondensedProduct" type="{http://ws.services.crm.local.ch/LcmContractWebService/}CondensedProduct" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "condensedProduct" })
	public static class CondensedProducts {

		// Repeats zero or more times inside the wrapper; element order follows list order.
		@XmlElement(name = "CondensedProduct")
		protected List<CondensedProduct> condensedProduct;

		/**
		 * Gets the value of the condensedProduct property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the condensedProduct property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getCondensedProduct().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link CondensedProduct }
		 *
		 *
		 */
		public List<CondensedProduct> getCondensedProduct() {
			// Creates the list on first access, so reading an unmarshalled wrapper that had no
			// children still gives an empty list, never null.
			if (condensedProduct == null) {
				condensedProduct = new ArrayList<CondensedProduct>();
			}
			return this.condensedProduct;
		}

	}

}
