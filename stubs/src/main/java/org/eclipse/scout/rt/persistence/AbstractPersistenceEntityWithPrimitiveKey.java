// Stand-in for the framework's AbstractPersistenceEntityWithPrimitiveKey: an entity whose identity is a plain long.
package org.eclipse.scout.rt.persistence;

public abstract class AbstractPersistenceEntityWithPrimitiveKey extends AbstractPersistenceEntity {
  private static final long serialVersionUID = 1L;
}
