/*
 * Returns the reference held in the dbfileName field of a sqlite3Service object, with no setter.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlite3Service_dbfileName extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((sqlite3Service) obj).dbfileName; }

}
