// Stand-in for the framework's AbstractSqlLookupService: base of lookup services that answer lookup calls with SQL (the subclasses write it).
package org.eclipse.scout.rt.server.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.service.AbstractService;

/**
 * Empty, unlike the framework class, which implements the lookup calls itself.
 */
public abstract class AbstractSqlLookupService extends AbstractService implements ILookupService {
}
