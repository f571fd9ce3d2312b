// Stand-in for the host platform's PersonChooseTablePageParam: the parameters of the table page a person is chosen from.
package com.drasavo.crm.shared.core.person;

public class PersonChooseTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;
}
