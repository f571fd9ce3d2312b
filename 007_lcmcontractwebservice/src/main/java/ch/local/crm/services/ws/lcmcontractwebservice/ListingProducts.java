package ch.local.crm.services.ws.lcmcontractwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ListingProducts complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ListingProducts">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ListingProductComplex" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="ListingProduct" type="{http://ws.services.crm.local.ch/LcmContractWebService/}ListingProduct" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "ListingProducts", propOrder = { "listingProductComplex" })
public class ListingProducts {

	// Each entry is a group that holds zero or more listing products; the groups keep the order
	// they arrive in.
	@XmlElement(name = "ListingProductComplex")
	protected List<ListingProducts.ListingProductComplex> listingProductComplex;

	/**
	 * Gets the value of the listingProductComplex property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the listingProductComplex property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getListingProductComplex().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ListingProducts.ListingProductComplex }
	 *
	 *
	 */
	public List<ListingProducts.ListingProductComplex> getListingProductComplex() {
		// Never returns null; an absent ListingProductComplex element gives an empty list.
		if (listingProductComplex == null) {
			listingProductComplex = new ArrayList<ListingProducts.ListingProductComplex>();
		}
		return this.listingProductComplex;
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
	 *         &lt;element name="ListingProduct" type="{http://ws.services.crm.local.ch/LcmContractWebService/}ListingProduct" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "listingProduct" })
	public static class ListingProductComplex {

		// Zero or more ListingProduct items per group, so a group may legitimately be empty.
		@XmlElement(name = "ListingProduct")
		protected List<ListingProduct> listingProduct;

		/**
		 * Gets the value of the listingProduct property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the listingProduct property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getListingProduct().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link ListingProduct }
		 *
		 *
		 */
		public List<ListingProduct> getListingProduct() {
			// Created on first access so unmarshalled empty groups can be iterated without a null
			// check.
			if (listingProduct == null) {
				listingProduct = new ArrayList<ListingProduct>();
			}
			return this.listingProduct;
		}

	}

}
