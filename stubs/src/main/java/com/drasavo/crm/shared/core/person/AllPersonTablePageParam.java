// Stand-in for the host platform's AllPersonTablePageParam: the parameters of the table page of all persons.
package com.drasavo.crm.shared.core.person;

public class AllPersonTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;
}
