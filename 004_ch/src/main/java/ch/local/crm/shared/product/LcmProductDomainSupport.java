package ch.local.crm.shared.product;

/**
 * Shared support of the domain of products and product types.
 */
public class LcmProductDomainSupport implements ILcmProductDomain {
}
