// Stand-in for the host platform's CityFormParam: which city the city form loads.
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public class CityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private CityKey m_cityKey;

  public CityFormParam() {
  }

  public CityFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }
}
