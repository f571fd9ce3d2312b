// Stand-in for the host platform's GlobalKeyBaseService: a global key is a random UUID.
package com.drasavo.crm.server.core.common;

import java.util.UUID;

import org.eclipse.scout.service.AbstractService;

public class GlobalKeyBaseService extends AbstractService implements IGlobalKeyBaseService {

  @Override
  public String createGlobalKey() {
    return UUID.randomUUID().toString();
  }
}
