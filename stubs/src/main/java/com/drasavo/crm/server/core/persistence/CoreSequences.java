// Stand-in for the host platform's CoreSequences: names of the database sequences the platform draws keys from.
package com.drasavo.crm.server.core.persistence;

public interface CoreSequences {
}
