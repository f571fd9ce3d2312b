// Stand-in for the host platform's AllCompanyTablePageParam: the parameters of the table page of all companies.
package com.drasavo.crm.shared.core.company;

public class AllCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
}
