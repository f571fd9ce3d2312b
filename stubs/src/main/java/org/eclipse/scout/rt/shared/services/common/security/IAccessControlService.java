// Stand-in for the framework's IAccessControlService: decides whether the current user holds a permission.
package org.eclipse.scout.rt.shared.services.common.security;

import java.security.Permission;

import org.eclipse.scout.service.IService;

public interface IAccessControlService extends IService {

  boolean checkPermission(Permission p);
}
