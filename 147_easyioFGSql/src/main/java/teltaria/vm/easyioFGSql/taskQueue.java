/*
 * Stores up to 50 sqlBase entries in a fixed slot array and writes each entry's slot number into
 * its qID, so callers can read it with readQueue or free it with dequeue. Freed lower slots are
 * filled first.
 */
package teltaria.vm.easyioFGSql;

public class taskQueue
{
//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////
  public sqlBase[] sqlbase = new sqlBase[50];
 public int iIndex;
 public int maxID;
 public int qSize;
//////////////////////////////////////////////////////////////////////////
// Cell
//////////////////////////////////////////////////////////////////////////

public static int maxSize;
public byte enqueue(sqlBase base){
    // Returns 0 and stores nothing when all 50 slots are taken, so the scan below can always reach
    // a free slot.
    if(isFull() != 0) return 0;
    while(sqlbase[iIndex] != null){
        iIndex++;
    }
    sqlbase[iIndex] = base;
    base.qID = iIndex;
    iIndex++;
    // maxID holds one past the highest slot filled; for example, storing into slot 4 sets it to 5.
    if(maxID < iIndex){
        maxID = iIndex;
    }
    qSize++;

    return 1;
}

public sqlBase readQueue(int index)
{
  return sqlbase[index];
}

public void dequeue(int iIndex){
    if(iIndex < 0|| iIndex > 50-1) return ;
    if(sqlbase[iIndex] == null) return ;
    sqlbase[iIndex] = null;
    // Moving iIndex back to the freed slot makes the next enqueue reuse that hole.
    if(iIndex < this.iIndex){
        this.iIndex = iIndex;
    }
    if(maxID == iIndex){
        maxID--;
    }
    qSize--;
    return ;
}

public byte isEmpty(){
    return (qSize==0)?(byte)1:(byte)0;
}

public byte isFull(){
    return (qSize==50)?(byte)1:(byte)0;
}

public int getQsize(){
    return qSize;
}

public int getMaxSize(){
    return 50;
}
//////////////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {   iIndex = 0;
      maxID = 0;
      qSize = 0;
  }

  
}
