// Stand-in for the host platform's IPersonDomain: the shared side of the person domain.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IPersonDomain extends IDomain {

  /**
   * A new, empty person form data of the form data class of this domain.
   */
  PersonFormData createPersonFormData();
}
