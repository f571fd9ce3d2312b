// Stand-in for the host platform's CityTablePageParam: the search parameter of the city table page.
package com.drasavo.crm.shared.core.address;

import java.io.Serializable;

public class CityTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
