// Stand-in for the host platform's ProductCompanyTablePageParam: the parameters of the company table page of the product outline.
package com.drasavo.crm.shared.core.company;

public class ProductCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
}
