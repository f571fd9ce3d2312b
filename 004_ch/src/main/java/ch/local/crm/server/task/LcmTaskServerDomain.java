/*
 * Builds the task server domain on LcmTaskDomainSupport and exposes that support through its
 * narrower ILcmTaskDomain type.
 */
package ch.local.crm.server.task;

import ch.local.crm.shared.task.ILcmTaskDomain;
import ch.local.crm.shared.task.LcmTaskDomainSupport;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.task.TaskBuilderParts;
import com.drasavo.crm.server.core.task.TaskServerDomain;

import org.eclipse.scout.commons.annotations.Priority;

/**
 * Task domain that replaces the default task keywords builder part with the one from {@link LcmTaskBuilderParts}.
 */
@Priority(2000f)
public class LcmTaskServerDomain extends TaskServerDomain implements ILcmTaskServerDomain {

  public LcmTaskServerDomain() {
    this(new LcmTaskDomainSupport());
  }

  protected LcmTaskServerDomain(ILcmTaskDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmTaskDomain getDomainSupport() {
    // Both constructors only ever pass an ILcmTaskDomain to the superclass, which this cast
    // depends on.
    return (ILcmTaskDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Runs after the superclass setup, so the default keywords part is removed from what that
    // setup registered, and then every nested class of LcmTaskBuilderParts is registered.
    ServerDomainRegistry.unregisterBuilderParts(TaskBuilderParts.TaskKeywordsFieldPart.class);
    ServerDomainRegistry.registerBuilderParts(LcmTaskBuilderParts.class.getDeclaredClasses());
  }
}
