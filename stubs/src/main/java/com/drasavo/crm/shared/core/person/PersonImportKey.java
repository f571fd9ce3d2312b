// Stand-in for the host platform's PersonImportKey: the key of an import of a person.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of an import of a person.
 */
public class PersonImportKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private PersonImportKey(PersonKey personKey, ImportMetaKey importMetaKey) {
    super(personKey, importMetaKey);
  }

  public static PersonImportKey createEx(PersonKey personKey, ImportMetaKey importMetaKey) {
    return new PersonImportKey(personKey, importMetaKey);
  }

  public PersonKey getPersonKey() {
    return (PersonKey) getValue(0);
  }

  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getValue(1);
  }
}
