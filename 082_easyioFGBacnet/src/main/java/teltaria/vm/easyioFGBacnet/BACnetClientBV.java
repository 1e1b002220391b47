package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientBV extends BACnetClientPoint
{
  public Buf writeFaultCause = new Buf();
  
  public byte presentValue;

  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  public byte in5;
  public byte in6;
  public byte in7;
  public byte in8;
  public byte in9;
  public byte in10;
  public byte in11;
  public byte in12;
  public byte in13;
  public byte in14;
  public byte in15;
  public byte in16;

  public byte readWrite;
  
  public static StrRef writeStatusRange;  //ro
  public int writeStatus;
  
  public byte lastIn1;
  public byte lastIn8;
  public byte lastIn16;

  public void execute()
  {
    //---------------------------------------------
    super.execute();
    //---------------------------------------------
  
    boolean bDevice;
    bDevice  = (dev == null)?(false):(true);
    //---------------------------------------------
    // Actualizar el intervalo minimo entre escrituras de esta clase
    // con el valor que haya cargado en el campo "minWriteTime" del componente 
    // "BACnetClientDevice"
    if (bDevice) { 
      // The device's minWriteTime overrides this point's own value on every cycle, so a local edit
      // does not persist while dev is set.
      minWriteTime = dev.minWriteTime; 
      }
    
    //---------------------------------------------------
    // Proceso de escritura:
    if (writeDlyDone != 0){
      // There are three states. 0 waits for minWriteTime and a pending queue entry. 1 writes the
      // highest non-null level and collects stale levels. 2 writes null to those stale levels one
      // at a time, then returns to 0.
      switch (writeMachine) {
      case 0:
        //---------------------------------------------
        // Chequeo de minWriteTime:
        boolean canWrite = (Sys_n.ticks(Sys.context) - lastWriteTime < (minWriteTime * 60 * 1000000000L))?(false):(true); 
        if (!canWrite) {
          setInt(KitConst.slotBACnetClientBV_writeStatus, 1);
        } 
          else {
            //------------------------------------------------------------------------------------------------------------------------
            // Solo se mueve de maquina de estados en caso de que exista al menos una escritura pendiente:
            if (queue.isEmpty() == 0) {
              writeMachine = (1);
              setInt(KitConst.slotBACnetClientBV_writeStatus, 0);
              break;
              } else {
                //Si el writeStatus es diferente de 0, entonces se realiza su respectivo seter
                if (writeStatus != 0) setInt(KitConst.slotBACnetClientBV_writeStatus, 0);
              }
            }
        break;
        
      case 1:
        //-------------------------------------------
        //Se obtiene el nivel mas alto con escritura:
        if (queue.isEmpty() == 0) {
          chkqueueHighPrio = getHighestPriority(); // El valor 0 indica que todos los niveles entan vacios.
          if (chkqueueHighPrio > 0) {
            // Returning here leaves writeMachine at 1 and the queue untouched, so the same write
            // is retried on the next execute.
            if (writeReady() == 0) return;
            writeInNative(chkqueueHighPrio, (byte)0);
            writeDly = (Sys_n.ticks(Sys.context)); // Delay antes del siguiente writeNull.
            lastHighPrio = chkqueueHighPrio;// cuarda el ultimo nivel escrito.
            lastWriteTime = Sys_n.ticks(Sys.context);
            setInt(KitConst.slotBACnetClientBV_writeStatus, 2);
            }
          //---------------------------------------------
          // Se cargan los niveles con prioridad inferior a chkqueueHighPrio en el writeQueue
          int i = 0;
          // This takes at most 16 entries, one per priority level, in a single cycle. Any entries
          // left over stay in queue for a later pass.
          while (queue.isEmpty() == 0 && i < 16) {
            // chkqueueHighPrio is the lowest-numbered non-null input, so the queued levels
            // numbered below it are now null and get relinquished. When it is 0 (all inputs null),
            // every queued level is moved.
            if (queue.getPriority() < chkqueueHighPrio || chkqueueHighPrio == 0)
              writeQueue.push(queue.getPriority(), queue.isSkipNull()); //Si el nivel cumple las condiciones se carga en la writeQueue.
            queue.pop(); //Se elimina el nivel de la cola tanto si se guarda o no en la writeQueue
            i++; // se asegura de no iterar mas de 16 veces.
            } // end while (!(queue.isEmpty()) && (i < 16))
          }
        writeMachine = (2);
        break;
  
      case 2:
        //-------------------------------------------
        // se vacian mediante writeInNullNative todos los niveles con prioridad inferior a chkqueueHighPrio presentes en el writeQueue
        if (writeQueue.isEmpty() == 0) {
          //---------------------------------------------------------------------------
          // Aqui se realiza el writeInNull por si solo, sin intervenir el writeMachine.
          if (writeReady() != 0){
            setInt(KitConst.slotBACnetClientBV_writeStatus, 0);
            this.writeInNativeNull(writeQueue.getPriority());
            writeDly = (Sys_n.ticks(Sys.context)); // Delay antes del siguiente writeNull.
            // The level is popped only after it was actually written. A busy device leaves it
            // queued, and it is retried after a new writeDly.
            writeQueue.pop(); // el pop dentro del if para obligar a esperar que se pase el tiempo antes del siguiente.
            }
          else
            setInt(KitConst.slotBACnetClientBV_writeStatus, 2);
          // This runs on every cycle spent in state 2, even when not ready, so the minWriteTime
          // window restarts only after the last null has been sent.
          lastWriteTime = Sys_n.ticks(Sys.context);
          } else {
            writeMachine = (0);
            setInt(KitConst.slotBACnetClientBV_writeStatus, 0);
            }
        break;

      default: break;
      } // end switch
      } // end if(writeDlyDone)
    //---------------------------------------------
  } 

  public void manualLifeSafety(byte val)
  {
    // in1 is the life-safety level; passing 2 releases it.
    setBool(KitConst.slotBACnetClientBV_in1, val);
  }
  
  public void manualLifeSafetyAuto()
  {
    // 2 is the null value, so this relinquishes level 1.
    setBool(KitConst.slotBACnetClientBV_in1, (byte)2);
  }

  public void manualOperator(byte val)
  {
    // in8 is the manual-operator level.
    setBool(KitConst.slotBACnetClientBV_in8, val);
  }
  
  public void manualOperatorAuto()
  {
    setBool(KitConst.slotBACnetClientBV_in8, (byte)2);
  }

  public void set(byte val)
  {
    // in16 is the lowest-precedence level.
    setBool(KitConst.slotBACnetClientBV_in16, val);
  }

  /* Funciones para la emulacion de BacnetPoint: inicio*/
  public int getBacPointType() { return 5; }
  public int getPropDataType() { return 1; }
  //---------------------------------------------

  //---------------------------------------------

  public int updatePresentValue() 
  {
    // A return of -1 means the read failed, and presentValue keeps its previous value. Any nonzero
    // res is reported as 1.
    int comErr = BACnetClient.getBinaryValue(((FgDevice)dev).index, index);
    if (comErr != -1)
      setBool(KitConst.slotBACnetClientBV_presentValue, BACnetClient.params_client.res == 0?(byte)0:(byte)1);
    return comErr;
  }

  public byte writeInNative(int priority, byte skipNull)
  {
    byte binaryValue = 2;
    // Only priorities 1..16 map to an input; any other value writes nothing and returns 0.
    if (priority == 1) binaryValue = in1;
    else if (priority == 2) binaryValue = in2;
    else if (priority == 3) binaryValue = in3;
    else if (priority == 4) binaryValue = in4;
    else if (priority == 5) binaryValue = in5;
    else if (priority == 6) binaryValue = in6;
    else if (priority == 7) binaryValue = in7;
    else if (priority == 8) binaryValue = in8;
    else if (priority == 9) binaryValue = in9;
    else if (priority == 10) binaryValue = in10;
    else if (priority == 11) binaryValue = in11;
    else if (priority == 12) binaryValue = in12;
    else if (priority == 13) binaryValue = in13;
    else if (priority == 14) binaryValue = in14;
    else if (priority == 15) binaryValue = in15;
    else if (priority == 16) binaryValue = in16;
    else return 0;
  
    // Value 2 is null. A null is sent only when skipNull is not 1; otherwise nothing is written
    // and 0 is returned.
    if (binaryValue != 2) {
      BACnetClient.setBinaryValue( ((FgDevice)dev).index, index, priority, binaryValue);
    } else if (skipNull != 1) {
      BACnetClient.setBinaryValue( ((FgDevice)dev).index, index, priority, binaryValue);
    } else {
      return 0;
    }
  
    return 1;
  }

  public void writeInNativeNull(int priority)
  {
    int nullLevel = 2;
    //------------------------------------------------------------------------------------------
    if ((priority < 1) || (priority > 16))  return;// Prioridad no soportada
        
    int binaryValue = nullLevel;
    BACnetClient.setBinaryValue( ((FgDevice)dev).index, index, priority, (byte)binaryValue);
    return;
  }

  /* Funciones para la emulacion de BacnetPoint: fin */
    
  //---------------------------------------------
  public int getHighestPriority()
  {
    // Level 1 has the highest precedence, so the first non-null input from in1 down wins. The
    // result is 0 when all sixteen inputs are null.
    if ((in1 != 2)) return 1;
    if ((in2 != 2)) return 2;
    if ((in3 != 2)) return 3;
    if ((in4 != 2)) return 4;
    if ((in5 != 2)) return 5;
    if ((in6 != 2)) return 6;
    if ((in7 != 2)) return 7;
    if ((in8 != 2)) return 8;
    if ((in9 != 2)) return 9;
    if ((in10 != 2)) return 10;
    if ((in11 != 2)) return 11;
    if ((in12 != 2)) return 12;
    if ((in13 != 2)) return 13;
    if ((in14 != 2)) return 14;
    if ((in15 != 2)) return 15;
    if ((in16 != 2)) return 16;
    return 0; // En caso de que no haya ninguna prioridad con valor, es porque existia solo un valor null.
  }
  //---------------------------------------------

  public void writeHighPriority(StrRef prioConf)
  {
    int prio = 0;
    int nullLevel = 0;
    byte lvVal = 0;
    StrRef nllVl = KitConst.str5;
    if ((in1 != 2)) {
      prio = 1; 
      lvVal = in1;
      // prioConf is written first unless it already names the found level. After that the level
      // itself is written, and the method returns at the first non-null level.
      if (Str_n.equals(prioConf, KitConst.str9, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str9, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in2 != 2)) {
      prio = 2; 
      lvVal = in2;
      if (Str_n.equals(prioConf, KitConst.str10, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str10, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in3 != 2)) {
      prio = 3; 
      lvVal = in3;
      if (Str_n.equals(prioConf, KitConst.str11, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str11, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in4 != 2)) {
      prio = 4; 
      lvVal = in4;
      if (Str_n.equals(prioConf, KitConst.str12, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str12, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in5 != 2)) {
      prio = 5; 
      lvVal = in5;
      if (Str_n.equals(prioConf, KitConst.str13, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str13, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in6 != 2)) {
      prio = 6; 
      lvVal = in6;
      if (Str_n.equals(prioConf, KitConst.str14, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str14, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in7 != 2)) {
      prio = 7; 
      lvVal = in7;
      if (Str_n.equals(prioConf, KitConst.str15, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str15, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in8 != 2)) {
      prio = 8; 
      lvVal = in8;
      if (Str_n.equals(prioConf, KitConst.str16, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str16, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in9 != 2)) {
      prio = 9; 
      lvVal = in9;
      if (Str_n.equals(prioConf, KitConst.str17, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str17, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in10 != 2)) {
      prio = 10; 
      lvVal = in10;
      if (Str_n.equals(prioConf, KitConst.str18, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str18, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in11 != 2)) {
      prio = 11; 
      lvVal = in11;
      if (Str_n.equals(prioConf, KitConst.str19, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str19, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in12 != 2)) {
      prio = 12; 
      lvVal = in12;
      if (Str_n.equals(prioConf, KitConst.str20, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str20, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in13 != 2)) {
      prio = 13; 
      lvVal = in13;
      if (Str_n.equals(prioConf, KitConst.str21, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str21, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in14 != 2)) {
      prio = 14; 
      lvVal = in14;
      if (Str_n.equals(prioConf, KitConst.str22, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str22, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in15 != 2)) {
      prio = 15; 
      lvVal = in15;
      if (Str_n.equals(prioConf, KitConst.str23, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str23, (byte)0); // Borrar el nivel
      return;
    }
    
    if ((in16 != 2)) {
      prio = 16; 
      lvVal = in16;
      if (Str_n.equals(prioConf, KitConst.str24, Sys.context) != 1) writeIn(prioConf, (byte)0);
      writeIn(KitConst.str24, (byte)0); // Borrar el nivel
      return;
    }

    // El metodo ya se ejecuto con el mismo valor de nullLvl
    if (Str_n.equals(lastNullLvl, prioConf, Sys.context) == 1) return;
    
    writeIn(prioConf, (byte)0); 
    Str_n.copyFromStr(lastNullLvl, prioConf, 10, Sys.context);
    }

  //-----------------------------------------------
  public byte writeReady() {
    boolean comErr = (BACnetClient.getBinaryValue(((FgDevice)dev).index, index) == -1)?(false):(true);
    if (comErr) {
      // A write is allowed only when the read succeeds and the low byte of params_client.i5 is all
      // ones. Every call also does a device read.
      return (((BACnetClient.params_client.i5 & 0xff) == 0x000000ff))?(byte)1:(byte)0;
      } else {
      return (byte)0;
     //codigo de error para salir del execute.
      }
  }

  //-----------------------------------------------
  public void updateWriteStatus() {
    // Bit 1 of i3 marks a write fault. The cause is bits 8-15 of i4, so i4 = 0x1234 gives res =
    // 0x12 = 18. Otherwise the cause is reset to 0.
    if (  ((BACnetClient.params_client.i3 & (1<<1)) == 2)    ) {
      int res = (BACnetClient.params_client.i4 >> 8) & 0xff; 
      setWriteFault(writeFaultCause, res); 
      changed(KitConst.slotBACnetClientBV_writeFaultCause); 
      } else { 
        setWriteFault(writeFaultCause, 0); 
        changed(KitConst.slotBACnetClientBV_writeFaultCause); 
        }
  }

  //-----------------------------------------------
  public void resetInOut() {
    // Every input and presentValue goes back to null (2), so getHighestPriority returns 0
    // afterwards.
    setBool(KitConst.slotBACnetClientBV_presentValue, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in1, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in2, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in3, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in4, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in5, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in6, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in7, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in8, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in9, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in10, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in11, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in12, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in13, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in14, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in15, (byte)2);
    setBool(KitConst.slotBACnetClientBV_in16, (byte)2);
  }

  //-----------------------------------------------
  public byte isWritable() {
    return readWrite;
  }

  //-----------------------------------------------
  public void _iInit() {
    super._iInit();
    type = KitConst.typeBACnetClientBV;
    // The fault cause buffer holds up to 64 bytes.
    writeFaultCause._iInit(64); writeFaultCause.copyFromStr(KitConst.str5);
    // All inputs start null, so no level is active until one is set.
    presentValue = 2;
    in1 = 2;
    in2 = 2;
    in3 = 2;
    in4 = 2;
    in5 = 2;
    in6 = 2;
    in7 = 2;
    in8 = 2;
    in9 = 2;
    in10 = 2;
    in11 = 2;
    in12 = 2;
    in13 = 2;
    in14 = 2;
    in15 = 2;
    in16 = 2;
    readWrite = 0;
    writeStatus = 0;
    lastIn1 = 2;
    lastIn8 = 2;
    lastIn16 = 2;
  }
}
