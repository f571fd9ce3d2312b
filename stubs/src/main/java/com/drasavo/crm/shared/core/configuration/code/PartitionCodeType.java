// Stand-in for the host platform's PartitionCodeType: the data partitions; the server runs with the master partition.
package com.drasavo.crm.shared.core.configuration.code;

public class PartitionCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71063L;

  public static class MasterPartitionCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 1L;
    public static final Uid UID = Uid.create(ID, PartitionCodeType.class);

    @Override
    protected String getConfiguredText() {
      return "Master";
    }
  }
}
