/*
 * Sequences plant equipment in stages: each Stage child lists its active, flex and standby units,
 * and the matching Equip children are switched on or off so that the requested stage runs.
 * Out-of-service units are covered first from spare flex slots and then from standby units.
 * execute runs at most once per exTime period. It keeps the Stage and Equip child counts in line
 * with the configured numbers, refreshes flex run data when asked, then either clears down or
 * restages when stage or equipment counts differ from the request. Every helper walks the same
 * sibling chain through app, which execute sets on each run.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

/**
 * PlantSequencer
 */

public class PlSeq extends teltaria.vm.sys.Component
{
    /**
     * Only the value 1 counts as enabled; any other value makes execute call setDisabled.
     */
    public byte enable; 

    /**
     * Target Stage child count, applied by updateStages while updateStageConfig is set.
     */
    public int noOfStages; 

    public int noOfEquip; 

    public int totalStages; 

    public int totalEquip; 

    /**
     * Requested stage number; it is passed to setStages and compared with numStagesOn.
     */
    public int stagesReq; 

    /**
     * Holds the stageNo of the last Stage child in sibling order whose out is set, or 0 if there
     * is none.
     */
    public int numStagesOn; 

    public int numStagesReq; 

    /**
     * Count of Equip children whose out equals 1.
     */
    public int numEquipOn; 

    public int numEquipReq; 

    public int nextEquipOn; 

    public int nextEquipOff; 

    public int runCalcPeriod; 

    public byte updateStageConfig; 

    public byte updateEquipConfig; 

    public byte updateFlexStages; 

    public byte debug; 

    /**
     * Execution period in milliseconds; execute raises any value below 2000 to 2000.
     */
    public int exTime; 

    public long executeTime;

    /**
     * Set from Sys.app on each run of execute and read by every method that walks the children.
     */
    public App app;
    /**
     * Tick count at the last full run; it starts at 0, so the first run happens once ticks pass
     * one period.
     */
    public long lastExecTime;
    public long deltaTime;
    public byte plantStarted;
    /**
     * Number of out-of-service units met by the last call to setStages that matched a stage.
     */
    public int stgOoS;
    /**
     * While nonzero, a stage or equipment mismatch calls setStages; setStages clears it when the
     * stage cannot be fully staffed.
     */
    public byte chckOos;
    /**
     * Counts mismatched periods while chckOos is 0; reaching 5 turns chckOos back on.
     */
    public int chkOoS;

    public void start()
    {
        plantStarted = 1;

    }

    public void execute()
    {

    // Enforce a minimum execution period of 2000 ms
        if(exTime < 2000)
            setInt(KitConst.slotPlSeq_exTime, 2000);

        long ticks = Sys_n.ticks(Sys.context);
        deltaTime = ticks - lastExecTime;
        // Ticks are compared with exTime times 1,000,000, so with exTime in milliseconds they are
        // read as nanoseconds. For example, exTime 5000 needs a deltaTime of at least
        // 5,000,000,000.
        if(deltaTime < exTime * 1000000L)
            return;

        // The timer restarts only when a run goes ahead; the early return above leaves
        // lastExecTime untouched.
        lastExecTime = ticks;

        app = Sys.app;

        setInt(KitConst.slotPlSeq_totalStages, getChildCnt(KitConst.typeStage));
        setInt(KitConst.slotPlSeq_totalEquip, getChildCnt(KitConst.typeEquip));

        // The flag stays set and updateStages is retried each period until the count matches; only
        // then is the flag cleared.
        if(updateStageConfig != 0)
        {
            if(noOfStages != totalStages)
                updateStages(KitConst.typeStage, noOfStages);
            else setBool(KitConst.slotPlSeq_updateStageConfig, (byte)0);
        }

        if(updateEquipConfig != 0)
        {
            if(noOfEquip != totalEquip)
                updateStages(KitConst.typeEquip, noOfEquip); // Equipment
            else setBool(KitConst.slotPlSeq_updateEquipConfig, (byte)0);
        }

        if(updateFlexStages != 0)
            updateEqRnTm();

        // Configuration upkeep above still runs while the sequencer is disabled.
        if(enable != 1)
        {
            setDisabled();
            return;
        }

        // Outputs are refreshed before the comparison below so that it uses the current staging.
        setInt(KitConst.slotPlSeq_numStagesOn, getStageOn());
        setInt(KitConst.slotPlSeq_numStagesReq, stagesReq);
        setInt(KitConst.slotPlSeq_numEquipOn, getEquipOn());
        setInt(KitConst.slotPlSeq_numEquipReq, getEquipReq(stagesReq));


        // Example of the holdoff: setStages finds a shortfall and zeroes chckOos and chkOoS. Each
        // later mismatched period raises chkOoS, and at 5 chckOos becomes 1, so the next mismatch
        // restages again.
        if(numStagesOn!=stagesReq || numEquipOn!=numEquipReq){
            if(chckOos != 0)
                setStages(stagesReq);
            else
                chkOoS++;
        }

        // Recounted after any setStages call so the published values reflect the new staging.
        setInt(KitConst.slotPlSeq_numStagesOn, getStageOn());
        setInt(KitConst.slotPlSeq_numEquipOn, getEquipOn());

        // chkOoS is not reset here; it stays at 5 or more until setStages zeroes it again.
        if(chkOoS >= 5){
            chckOos = 1;
        }

    }

    /**
     * Stages the Stage child whose stageNo matches stageNo. Fixed active units come first, then
     * flex slots, then standby units, each covering the shortfall left by out-of-service units.
     * Every other Stage gets out 0. If no stage matches, no Equip is changed.
     */
    public void setStages(int stageNo)
    {
        // clearEq is the count of out-of-service units still to be covered, and stgEquipCount is
        // the number of units switched on.
        int i = 0, j =0, stgEquipCount = 0, clearEq = 0, pnxtEquipOff = 0;
        // Child and sibling links are masked to 16 bits before lookup; a null result ends the
        // walk.
        Component item = app.lookup(children & 0xffff);

        while(item != null){

            //    Find matching node
            if(item.type.is(KitConst.typeStage) != 0){
                if(((Stage)item).stageNo == stageNo){

                    //    Clear all Stage Equips as In-Active
                    rstInactEq();
                    // rstInactEq first marks every Equip as not in the current stage, so
                    // updInactEq can later switch off whatever this pass does not select.
                    stgOoS = 0;

                    int flxCnt = ((Stage)item).flexCnt;
                    int noOfAcEq = ((Stage)item).noOfActFlxEquip;
                    if(debug != 0)
                        Sys.out.print(KitConst.str0).printInt(stageNo).print(KitConst.str1).printInt(noOfAcEq).nl();

                    Component actStage = app.lookup(item.children & 0xffff);

                    //    Iterate Stage children
                    while(actStage != null){
                        if(actStage.type.is(KitConst.typeActStage) != 0){
                            // Each equipNo is resolved through getEquipId; a number with no Equip
                            // is only logged.
                            Equip actEquip = getEquipId(((StgEquip)actStage).equipNo);
                            if(actEquip != null){

                                //    Equip in service
                                if(actEquip.outOfService != 1){

                                    //    Equip on and included in this stage
                                    actEquip.presentValue = 1;
                                    actEquip.actCurStg = 1;
                                    stgEquipCount++;
                                    if(debug != 0)
                                        Sys.out.print(KitConst.str2).printInt(actEquip.equipNo).nl();
                                }else{
                                    //    Equip OoS off & excluded from this stage
                                    actEquip.presentValue = 0;
                                    actEquip.actCurStg = 0;
                                    // Each out-of-service fixed unit adds one to the shortfall
                                    // that flex or standby units must cover.
                                    clearEq++;
                                    stgOoS++;
                                    if(debug != 0)
                                        Sys.out.print(KitConst.str3).printInt(actEquip.equipNo).nl();
                                }
                            }else
                                if(debug != 0)
                                    Sys.out.print(KitConst.str4).printInt(((StgEquip)actStage).equipNo).nl();
                        }
                        actStage = app.lookup(actStage.nextSibling & 0xffff);
                    }


                    //    Flex equip: turn on the active count and cover for equip that is OoS
                    if(flxCnt > 0){
                        if(debug != 0)
                            Sys.out.print(KitConst.str5).printInt(noOfAcEq).nl();

                        int activeEq = 0;
                        // Spare flex slots beyond the wanted active count.
                        int clearFlxEq = flxCnt - noOfAcEq;
                        j = 0;
                        boolean keepLooping = true;
                        i = 1;
                        while(keepLooping){
                            // The loop fills noOfAcEq flex units, then keeps using further slots
                            // only while a shortfall remains. It stops when every slot is tried or
                            // neither need remains.
                            if(activeEq < noOfAcEq || (clearEq > 0 && activeEq < flxCnt)){
                                int equipId = ((Stage)item).getFlexEqId(i);
                                Equip actEquip = getEquipId(equipId);
                                if(debug != 0)
                                    Sys.out.print(KitConst.str6).printInt(i).print(KitConst.str7).printInt(flxCnt).print(KitConst.str8).printInt(stgEquipCount).print(KitConst.str9).printInt(clearFlxEq).print(KitConst.str10).printInt(clearEq).nl();

                                if(actEquip != null){
                                    //    Equip in service
                                    if(actEquip.outOfService != 1){
                                            // Units switched on beyond noOfAcEq are covering a
                                            // shortfall, so each one lowers clearEq.
                                            if(activeEq >= noOfAcEq ){
                                                clearEq--;
                                            }
                                            actEquip.presentValue = 1;
                                            actEquip.actCurStg = 1;

                                            activeEq++;
                                            stgEquipCount++;
                                            // The last flex unit switched on becomes the next
                                            // candidate to turn off.
                                            pnxtEquipOff = equipId;
                                            if(debug != 0)
                                                Sys.out.print(KitConst.str11).nl();

                                    }else{
                                        //    Equip OoS off & excluded from this stage
                                        actEquip.presentValue = 0;
                                        actEquip.actCurStg = 0;

                                        j++;
                                        // Out-of-service flex units are absorbed by spare slots
                                        // until they run out. Example: flxCnt 3 and noOfAcEq 2
                                        // give clearFlxEq 1. Slot 1 out of service makes j 1 with
                                        // no shortfall; slot 2 runs; slot 3 out of service makes j
                                        // 2, which exceeds 1, so clearEq becomes 1 for standby.
                                        if(j > clearFlxEq){
                                            clearEq++;
                                        }

                                        stgOoS++;
                                        if(debug != 0)
                                            Sys.out.print(KitConst.str12).printInt(clearEq).nl();
                                    }
                                }else{
                                    if(debug != 0)
                                        Sys.out.print(KitConst.str13).printInt(i).nl();
                                }

                                i++;
                                if(i > flxCnt)
                                    keepLooping = false;
                            }else
                                keepLooping = false;
                        }

                        setInt(KitConst.slotPlSeq_nextEquipOff, pnxtEquipOff);

                        // nextEquipOn is the flex slot after those used and skipped, and the guard
                        // keeps that slot no greater than flxCnt. Example: activeEq 2 and j 1 (one
                        // out-of-service flex unit) point at slot 4, but only when flxCnt is 4 or
                        // more. Otherwise nextEquipOn is 0.
                        if(activeEq < flxCnt - j)
                            setInt(KitConst.slotPlSeq_nextEquipOn, ((Stage)item).getFlexEqId(activeEq+j+1));
                        else
                            setInt(KitConst.slotPlSeq_nextEquipOn, 0);

                    }

                    // Second walk of the same children, looking only at standby entries.
                    actStage = app.lookup(item.children & 0xffff);

                    //    Iterate Stage children again for standby equip
                    while(actStage != null){

                        if(debug != 0)
                            Sys.out.print(KitConst.str14).printInt(clearEq);

                        // Activate Standby equip
                        if(clearEq == 0) break;
                        // Standby units are used in sibling order until clearEq reaches 0; any
                        // shortfall still left stays uncovered.
                        if(actStage.type.is(KitConst.typeStandbyStage) != 0){
                            Equip actEquip = getEquipId(((StgEquip)actStage).equipNo);
                            if(actEquip != null){

                                //    Equip in service
                                if(actEquip.outOfService != 1){

                                    //    Equip on and included in this stage
                                    actEquip.presentValue = 1;
                                    actEquip.actCurStg = 1;
                                    stgEquipCount++;
                                    clearEq--;
                                    if(debug != 0)
                                        Sys.out.print(KitConst.str15).nl();

                                }else{
                                    //    Equip OoS off & excluded from this stage
                                    actEquip.presentValue = 0;
                                    actEquip.actCurStg = 0;

                                    if(debug != 0)
                                        Sys.out.print(KitConst.str16).nl();

                                }
                            }else
                                if(debug != 0)
                                    Sys.out.print(KitConst.str17).printInt(((StgEquip)actStage).equipNo).nl();
                        }
                        actStage = app.lookup(actStage.nextSibling & 0xffff);
                    }



                    // Switches off every Equip not chosen in this pass, including units that only
                    // the previous stage used.
                    updInactEq();
                    item.setBool(KitConst.slotStage_out, (byte)1);
                }else
                    item.setBool(KitConst.slotStage_out, (byte)0);
            }
            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }
        //    Not enough available valid equip
        if(stgEquipCount < getEquipReq(stageNo)){
            // A stage that cannot reach its required count suspends restaging through the chckOos
            // holdoff in execute.
            chckOos = 0;
            chkOoS = 0;
        }
        if(debug != 0)
            Sys.out.print(KitConst.str18).nl();
    }

    /**
     * Copies each flex entry's run time and efficiency from its Equip, clears the request flag,
     * then asks every Stage to rotate so the refreshed values can take effect.
     */
    public void updateEqRnTm(){
        // Set FlexStage rnTime and eff from the matching Equip
        Component item = app.lookup(children & 0xffff);

        while(item != null){
            if(item.type.is(KitConst.typeStage) != 0){
                //    Iterate Stage children
                Component actStage = app.lookup(item.children & 0xffff);

                while(actStage != null){
                    if(actStage.type.is(KitConst.typeFlexStage) != 0){
                        Equip actEquip = getEquipId(((FlexStage)actStage).equipNo);
                        if(actEquip != null){

                            ((FlexStage)actStage).setInt(KitConst.slotFlexStage_rnTime, actEquip.getRunTime());
                            ((FlexStage)actStage).setFloat(KitConst.slotFlexStage_eff, actEquip.getEff());
                        }else
                            if(debug != 0)
                                Sys.out.print(KitConst.str19).printInt(((StgEquip)actStage).equipNo).nl();
                    }
                    actStage = app.lookup(actStage.nextSibling & 0xffff);
                }
            }
            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }
        setBool(KitConst.slotPlSeq_updateFlexStages, (byte)0);
        setStageRotate();
    }

    /**
     * Returns the stageNo of the last active Stage in sibling order, not the highest number; with
     * no active stage it returns 0.
     */
    public int getStageOn(){
        Component item = app.lookup(children & 0xffff);
        int stgLd=0;

        while(item != null){
            if(item.type.is(KitConst.typeStage) != 0){
                if(((Stage)item).out != 0)
                    stgLd = ((Stage)item).stageNo;
            }
            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }

        return stgLd;
    }

    /**
     * Sets rotate on every Stage child.
     */
    public void setStageRotate(){
        Component item = app.lookup(children & 0xffff);

        while(item != null){
            if(item.type.is(KitConst.typeStage) != 0){
                ((Stage)item).setBool(KitConst.slotStage_rotate, (byte)1);
            }

            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }
    }

    public int getStageReq(){
        return stagesReq;

    }

    /**
     * Counts the units whose out equals 1; other nonzero values are not counted.
     */
    public int getEquipOn(){
        Component item = app.lookup(children & 0xffff);
        int eqLd=0;

        while(item != null){
            if(item.type.is(KitConst.typeEquip) != 0){
                if(((Equip)item).out == 1)
                    eqLd++;
            }
            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }

        return eqLd;
    }

    /**
     * Marks all Equip children as outside the current stage; their presentValue is left unchanged.
     */
    public void rstInactEq(){
        Component item = app.lookup(children & 0xffff);

        while(item != null){
            if(item.type.is(KitConst.typeEquip) != 0){
                ((Equip)item).actCurStg = 0;
                if(debug !=0)
                    Sys.out.print(KitConst.str20).printInt(((Equip)item).equipNo).nl();
            }
            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }
    }


    /**
     * Turns off the presentValue of each Equip not marked for the current stage; the debug line
     * prints for every Equip.
     */
    public void updInactEq(){
        Component item = app.lookup(children & 0xffff);

        while(item != null){
            if(item.type.is(KitConst.typeEquip) != 0){
                if(((Equip)item).actCurStg == 0)
                    ((Equip)item).presentValue = 0;
                if(debug != 0)
                    Sys.out.print(KitConst.str21).printInt(((Equip)item).equipNo).nl();
            }

            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }
    }

    /**
     * Returns getNoEquipReq of the last Stage with this stageNo, or 0 when none matches.
     */
    public int getEquipReq(int stageNo){
        Component item = app.lookup(children & 0xffff);
        int eqLd=0;

        while(item != null){
            if(item.type.is(KitConst.typeStage) != 0){
                if(((Stage)item).stageNo == stageNo)
                    eqLd = ((Stage)item).getNoEquipReq();
            }
            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }
        return eqLd;
    }

    //    Clear down all stages when system off
    public void setDisabled(){
        // Sets out to 0 on every stage, then setStages(0) stages stage 0 if one exists.
        // updateStages numbers stages from 0, so stage 0 normally exists and its equipment stays
        // on while the rest is switched off.
        Component item = app.lookup(children & 0xffff);

        while(item != null){
            if(item.type.is(KitConst.typeStage) != 0){
                item.setBool(KitConst.slotStage_out, (byte)0);
            }
            //    Next Child node
            item = app.lookup((item.nextSibling & 0xffff));
        }
        setStages(0);
    }


    /**
     * Counts direct children whose type passes type.is for typeCheck.
     */
    public int getChildCnt(Type typeCheck){
        Component item = app.lookup(children & 0xffff);
        int count=0;

        while(item != null){
            if(item.type.is(typeCheck) != 0)
                count++;
            item = app.lookup((item.nextSibling & 0xffff));
        }
        return count;
    }

    /**
     * Returns the first Equip child with this equipNo, or null.
     */
    public Equip getEquipId(int equipNo){
        Component item = app.lookup(children & 0xffff);
        Equip retEquip = null;

        while(item != null){
            if(item.type.is(KitConst.typeEquip) != 0){
                if(((Equip)item).equipNo == equipNo)
                    return (Equip)item;
            }
            item = app.lookup((item.nextSibling & 0xffff));
        }

        return retEquip;
    }

 /* Equip/Stage Controller */
    public void addStage(StrRef name, int size, Type type)
    {
        // Adds a child only if no child already has this name. The type name picks an Equip
        // branch, where size becomes equipNo, or a Stage branch, where size becomes stageNo; any
        // other type adds nothing. A failed add is logged.
        if (lookupByName(name) == null)
        {
            if (Str_n.equals(type.name, KitConst.str22, Sys.context) != 0){
                Equip ub = (Equip)app.add(this, name, type);
                if (ub == null)
                    Sys.out.print(KitConst.str23).print(name).print(KitConst.str24).nl();
                else
                {
                    ub.setInt(KitConst.slotEquip_equipNo, size);
                    if (debug != 0)
                        Sys.out.print(KitConst.str25).print(name).print(KitConst.str26).printInt(size).nl();
                }
            } else if (Str_n.equals(type.name, KitConst.str27, Sys.context) != 0){
                Stage ub = (Stage)app.add(this, name, type);
                if (ub == null)
                    Sys.out.print(KitConst.str23).print(name).print(KitConst.str24).nl();
                else
                {
                    ub.setInt(KitConst.slotStage_stageNo, size);
                    if (debug != 0)
                        Sys.out.print(KitConst.str25).print(name).print(KitConst.str28).printInt(size).nl();
                }
            }
        }

    }


    /**
     * Brings the count of type children to stgs. Too many removes them all, so the add loop
     * rebuilds the full set. Too few appends children numbered from the current count. Stages take
     * numbers from 0 and Equip from 1; for example, from 0 children with stgs 3, stages get 0, 1,
     * 2 and Equip 1, 2, 3.
     */
    public void updateStages(Type type, int stgs)
    {
    if(debug != 0)Sys.out.print(KitConst.str29).print(type.name).print(KitConst.str28).printInt(stgs).nl();

        if(getChildCnt(type) > stgs)
        {
            removeChildren(type);
            if (debug != 0)
                Sys.out.print(KitConst.str30).printInt(stgs).nl();
        }

        if(getChildCnt(type) < stgs){
            for(int i = getChildCnt(type)+1; i < stgs+1; i++)
            {
                // buf1 is cleared before each name so that setName writes a fresh prefix and
                // number.
                buf1.clear();

                if (Str_n.equals(type.name, KitConst.str27, Sys.context) != 0){
                    setName(KitConst.str27, i-1);
                    addStage(Buf_n.toStr(buf1, Sys.context), i-1, type);
                    if(debug != 0)Sys.out.print(KitConst.str29).print(type.name).print(KitConst.str31).printInt(i-1).nl();
                }
                else if (Str_n.equals(type.name, KitConst.str22, Sys.context) != 0){
                    setName(KitConst.str22, i);
                    addStage(Buf_n.toStr(buf1, Sys.context), i, type);
                    if(debug != 0)Sys.out.print(KitConst.str29).print(type.name).print(KitConst.str31).printInt(i).nl();
                }
            }
        }
    }

    public void removeChildren(Type type)
    {

        Component child = app.lookup(children & 0xffff);

        while (child != null)
        {
            if (child.type.is(type) != 0){
                app.remove(child);

            }
            child = app.lookup(child.nextSibling & 0xffff);
        }
    }

    /**
     * Writes the prefix and the number into buf1 through nameAct; _sInit must already have bound
     * nameAct to buf1.
     */
    public void setName(StrRef sref, int i){
        ((OutStream)nameAct).print(sref);
        ((OutStream)nameAct).printInt(i);
    }

    /**
     * Only raises the flag; the rebuild happens in the next period of execute.
     */
    public void updateAppStages(){
        setBool(KitConst.slotPlSeq_updateStageConfig, (byte)1);
    }

    public void updateAppEquip(){
        setBool(KitConst.slotPlSeq_updateEquipConfig, (byte)1);
    }

    public void updateFlexValues(){
        updateEqRnTm();
    }

    /**
     * Stages stgNo at once, with no period, enable or holdoff checks.
     */
    public void invokeSetStages(int stgNo){
        setStages(stgNo);
    }

    /**
     * Defaults: enabled, 4 stages, 3 units, a 5000 ms period, and chckOos 1 so that the first
     * mismatch restages at once.
     */
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typePlSeq;
        enable = (byte)0x01;
        noOfStages = 4;
        noOfEquip = 3;
        stagesReq = 0;
        numStagesOn = 0;
        numStagesReq = 0;
        numEquipOn = 0;
        numEquipReq = 0;
        nextEquipOn = 0;
        nextEquipOff = 0;
        runCalcPeriod = 15;
        updateStageConfig = 0;
        updateEquipConfig = 0;
        updateFlexStages = (byte)0x00;
        exTime = 5000;
        lastExecTime = 0;
        deltaTime = 0;
        plantStarted = 0;
        stgOoS = 0;
        chckOos = 1;
        chkOoS = 0;
    }

    /**
     * Shared name buffer for every instance; updateStages clears and refills it for each child it
     * adds.
     */
    public static Buf buf1 = new Buf();
    public static BufOutStream nameAct = new BufOutStream();

    /**
     * Initialises buf1 with 7 and binds nameAct to it, which setName needs before it writes.
     */
    public static void _sInit() {
        buf1._iInit(7);
        nameAct._iInit(buf1);
    }

}
