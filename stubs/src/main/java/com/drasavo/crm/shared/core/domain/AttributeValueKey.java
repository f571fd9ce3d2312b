// Stand-in for the host platform's AttributeValueKey: the key of an attribute value (type id 990204).
package com.drasavo.crm.shared.core.domain;



/**
 * Key of an attribute value: wraps its number.
 */
public class AttributeValueKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990204L, AttributeValueKey.class);

  protected AttributeValueKey(Long id) {
    super(id);
  }

  public static AttributeValueKey create(long id) {
    return new AttributeValueKey(id);
  }

  public static AttributeValueKey create(Long id) {
    return id != null ? new AttributeValueKey(id) : null;
  }
}
