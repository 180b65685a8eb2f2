/*
 * Holds a source and a target partition definition, edits the first part definition of each in
 * memory, and hands both to the plugin reached through a shared context object. The connection,
 * description, area, member map and slice map setters change only the definition objects held
 * here. The plugin is called only by getAreaCellCount and by the save, validate, alter and delete
 * methods, each with the context handle. setArea rebuilds the slice map array to one empty slot
 * per slice, and setSliceMap then fills those slots by matching slice names against the area
 * stored on the same definition. The isCreated flag goes to the plugin on save and validate, and a
 * save that returns normally clears it.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;

import java.io.Serializable;

public class EssPartition extends EssObject
    implements IEssPartition, Serializable
{
    /**
     * Source side of the partition; every method here reads or changes only the part definition at
     * index 0 of its parts array.
     */
    private EssPart srcPartition;

    /**
     * Target side, handled the same way as the source: only index 0 of its parts array is used.
     */
    private EssPart targetPartition;

    /**
     * True until a save returns normally; save, saveEx, validate and validateEx pass it to the
     * plugin, while alter and delete do not.
     */
    private boolean isCreated;

    /**
     * Looked up by key from the inherited context once per instance; field initialisers run after
     * the super constructor call, so the lookup happens after the name and parent cube are passed
     * up.
     */
    private EssOlapContext m_olapCxt = (EssOlapContext)getContextValue("HySys_olapContext");

    public EssPartition(EssPart rSrcPartition, EssPart rTargetPt,
                        String sPartName, int a_factoryOption, EssCube a_parentCube,
                        boolean isCreated)
        throws com.ralnetia.api.base.EssException
    {
        super(sPartName, a_parentCube );
        srcPartition = rSrcPartition;
        targetPartition = rTargetPt;
        this.isCreated = isCreated;

        // Options 1 through 5 all return with nothing further to do; any other value, for example
        // 0 or 6, reaches default and throws, so the caller never receives the object even though
        // the fields were already assigned.
        switch( a_factoryOption )
        {
        case 2 :
        case 3 :
        case 5 :
        case 1 :
        case 4 :
            return;

        default:
            throw new EssException("Cannot_create_group_object_Invalid_factory_option", new Object[0], 2, 5);
        }
    }


    @Override
    public void setLocalConnection(String userName, String pwd)
        throws com.ralnetia.api.base.EssException
    {

        // Only the target connection receives the local credentials; its server, application and
        // database names stay as they were.
        targetPartition.getParts()[0].getConnection().setUserName(userName);
        targetPartition.getParts()[0].getConnection().setPassword(pwd);

    }

    @Override
    public void setRemoteConnection(String remoteServer, String remoteApp, String remoteDb, String userName, String pwd)
        throws com.ralnetia.api.base.EssException
    {


        // The header carries the remote server, application, database and user with 0 as its last
        // argument, and it is stored on the target partition while the connection overrides below
        // go to the source.
        EssPartHeader srcFileHeader = new EssPartHeader(remoteServer, remoteApp, remoteDb, userName, 0L);

        //Set the source file header to remote server details
        targetPartition.setFileHeader(srcFileHeader);



          //copy the existing connection
        EssPartDefConnect conNode = srcPartition.getParts()[0].getConnection();
        //Account for empty remote server name
        String  sActualRemoteServer = remoteServer;
        // For an empty name, the source connection takes the server name already on the target
        // connection. For example, passing "" with the target connected to a server named S1 makes
        // the source connection use S1.
        if (remoteServer.isEmpty() || remoteServer.compareToIgnoreCase("") == 0)
        {
            sActualRemoteServer = targetPartition.getParts()[0].getConnection().getSvrName();
        }
        //Set the parameters to be overridden
        conNode.setAppName(remoteApp);
        conNode.setDbName(remoteDb);
        conNode.setSvrName(sActualRemoteServer);
        conNode.setUserName(userName);
        conNode.setPassword(pwd);
        //Set the source partition to the Connection node
        srcPartition.getParts()[0].setConnection(conNode);



    }


    @Override
    public void setDescription (String sourceDesc, String targetDesc)
        throws com.ralnetia.api.base.EssException
    {
        srcPartition.getParts()[0].setDescription(sourceDesc);
        targetPartition.getParts()[0].setDescription(targetDesc);
    }


     @Override
     public void setArea(String[] saSourceCubeSlices, String[] saTargetCubeSlices)
        throws com.ralnetia.api.base.EssException
    {
        short numOfSrcSlices = (short)saSourceCubeSlices.length;
        short numOfTgtSlices = (short)saTargetCubeSlices.length;


        //Update the source cube area node
        EssPartDef[] srcPartDef = srcPartition.getParts();
        // A fresh areas object replaces the previous shape definition outright, so slices from an
        // earlier call are not merged in.
        EssPartDefAreas cubeAreaUpdate = new EssPartDefAreas();
        cubeAreaUpdate.setSliceCount(numOfSrcSlices);
        // An empty source array stores a slice count of 0 and leaves the slice array unset.
        if (numOfSrcSlices > 0)
        {
           String[] tmpStrSrcSlices = new String[numOfSrcSlices];
           for (int i = 0; i < numOfSrcSlices; i++)
           {
                tmpStrSrcSlices[i] = saSourceCubeSlices[i];
           }
           cubeAreaUpdate.setSlices(tmpStrSrcSlices);
       }

       //Set the local partition
       srcPartDef[0].setShapeDefn(cubeAreaUpdate);


       //Update the target cube area node
        EssPartDef[] targetPartDef = targetPartition.getParts();
        EssPartDefAreas cubeAreaUpdateTgt = new EssPartDefAreas();
        cubeAreaUpdateTgt.setSliceCount(numOfTgtSlices);
        if (numOfTgtSlices > 0)
        {
           String[] tmpStrTgtSlices = new String[numOfTgtSlices];
           for (int i = 0; i < numOfTgtSlices; i++)
           {
                tmpStrTgtSlices[i] = saTargetCubeSlices[i];
           }
           cubeAreaUpdateTgt.setSlices(tmpStrTgtSlices);
        }

        cubeAreaUpdateTgt.setSlices(saTargetCubeSlices);

        //Set the target partition
        targetPartDef[0].setShapeDefn(cubeAreaUpdateTgt);



        //Initialize the slice maps
        //Use the partition whose direction type is 2, the target by default
        EssPartDef currPartition = targetPartDef[0];
        if (targetPartition.getParts()[0].getTypedata().getDirectionType()  == 2)
        {
             currPartition = targetPartition.getParts()[0];
         }
        // Checked after the target, so when both sides have direction type 2 the source's
        // definition is the one whose slice maps get reset.
        if (srcPartition.getParts()[0].getTypedata().getDirectionType()  == 2) {
             currPartition = srcPartition.getParts()[0];
         }

        EssPartDefType typedata = currPartition.getTypedata();
        String[] sliceName = currPartition.getShapeDefn().getSlices();
        // One empty map per slice of the chosen definition. An area of three slices yields three
        // empty maps at indexes 0 to 2, which discards any slice maps set earlier.
        EssPartDefMap[] sliceMap = new EssPartDefMap[sliceName.length];
        for (int i = 0; i < sliceName.length; i++)
        {
             sliceMap[i] = new EssPartDefMap();
         }

         typedata.setSliceMaps(sliceMap);
         //Retain the slice details
         currPartition.setTypedata(typedata);



    }


    @Override
    public void setMemberMap( String[] saSrcAreaMbrs, String[] saTargetAreaMbrs)
        throws com.ralnetia.api.base.EssException
    {
        short numOfSrcAreaSlices = (short)saSrcAreaMbrs.length;
        short numOfTgtAreaSlices = (short)saTargetAreaMbrs.length;

        //Use the partition whose direction type is 2, the source taking precedence
        EssPartDef  currPartDef = null;

        if (targetPartition.getParts()[0].getTypedata().getDirectionType()  == 2)
        {
               currPartDef = targetPartition.getParts()[0];
        }
        if (srcPartition.getParts()[0].getTypedata().getDirectionType()  == 2) {
                currPartDef = srcPartition.getParts()[0];
        }

        // The map is sized and counted by the target member array. Member arrays are attached only
        // when that count is above 0, so an empty target array stores a map with count 0 and no
        // members, even if source members were given.
        EssPartDefType typedata = currPartDef.getTypedata();
        EssPartDefMap areaMap = new EssPartDefMap(numOfTgtAreaSlices);

        areaMap.setMbrCount(numOfTgtAreaSlices);
        if (numOfTgtAreaSlices > 0)
        {
            String[] srcAreaMbr = new String[numOfSrcAreaSlices];
            String[] targetAreaMbr = new String[numOfTgtAreaSlices];

            // The source array is copied at its own length, which may differ from the target's;
            // for example, 2 source and 3 target members are copied as given.
            for (int i = 0; i < numOfSrcAreaSlices; i++)
            {
                 srcAreaMbr[i] = saSrcAreaMbrs[i];
            }

             for (int i = 0; i < numOfTgtAreaSlices; i++)
            {
                 targetAreaMbr[i] = saTargetAreaMbrs[i];
            }
            areaMap.setSrcmbrs(srcAreaMbr);
            areaMap.setDestmbrs(targetAreaMbr);
        }

        // Replaces any area map set earlier on this definition.
        typedata.setAreaMap(areaMap);
        //Update the partition
        currPartDef.setTypedata(typedata);



        return ;
    }


    @Override
    public void setSliceMap(String[] saSrcSliceMbrs, String[] saTargetSliceMbrs, String sSliceName)
        throws com.ralnetia.api.base.EssException
    {
        short numOfTgtSliceMbr = (short)saTargetSliceMbrs.length;

       //Use the partition whose direction type is 2, the source taking precedence
        EssPartDef  currPartDef = null;
        if (targetPartition.getParts()[0].getTypedata().getDirectionType()  == 2)
        {
               currPartDef = targetPartition.getParts()[0];
        }
        if (srcPartition.getParts()[0].getTypedata().getDirectionType()  == 2) {
                currPartDef = srcPartition.getParts()[0];
        }

        EssPartDefType typedata = currPartDef.getTypedata();
        EssPartDefMap sliceMap = new EssPartDefMap(numOfTgtSliceMbr);
        sliceMap.setMbrCount(numOfTgtSliceMbr);
        // Members are attached only when both arrays are non-null, non-empty and equal in length.
        // For example, 2 source and 3 target members leave a map with count 3 and no member
        // arrays.
        if  ((saSrcSliceMbrs != null)  && (saTargetSliceMbrs != null)
            && ((saSrcSliceMbrs.length > 0) && (saSrcSliceMbrs.length == saTargetSliceMbrs.length)))
         {
            sliceMap.setSrcmbrs(saSrcSliceMbrs);
            sliceMap.setDestmbrs(saTargetSliceMbrs);
         }


        //Get the names of the slice
        String[] sliceName = currPartDef.getShapeDefn().getSlices();

        // setArea normally leaves one slot per slice. A missing array is created with that size,
        // and a shorter one is copied into a larger array so existing maps keep their indexes.
        EssPartDefMap[] targetSliceMap = typedata.getSliceMaps();
        if (targetSliceMap == null)
        {
             targetSliceMap = new EssPartDefMap[sliceName.length];
             typedata.setSliceMaps(targetSliceMap);
         }
         else if (targetSliceMap.length < sliceName.length)
         {
            // With 1 existing map and slices A and B, this gives an array of 2 holding the old map
            // at index 0 and an empty slot at 1.
            EssPartDefMap[] tmpSliceMap = new EssPartDefMap[sliceName.length];
            for (int i = 0; i < targetSliceMap.length; i++)
            {
                 tmpSliceMap[i] = targetSliceMap[i];
            }

            typedata.setSliceMaps(tmpSliceMap);
            //Reassign the slice map
            targetSliceMap = typedata.getSliceMaps();
        }



        //Locate the slice where the new map is to be placed
        for (int i = 0; i < sliceName.length; i++)
        {

            //Based on the slice name update the details
            if (sliceName[i].equalsIgnoreCase(sSliceName))
            {
                // Only the first case-insensitive match is filled. For slices A and B and the name
                // "b", the map lands at index 1; a name matching no slice stores nothing.
                targetSliceMap[i] = sliceMap;
                break;
            }
         }




        return ;
      }


     public EssPart getSrcPart()
    {

        return srcPartition;
    }


    public EssPart getTargetPart()
    {

        return targetPartition;
    }


     public IEssCube getParentCube()
    {

         return (IEssCube)getParent();
    }


     @Override
     public double getAreaCellCount(String sSliceName)
        throws com.ralnetia.api.base.EssException
    {
                double dCellCount = 0;
         try {
                 // Only the context handle and slice name are sent, not the definitions held here;
                 // with the error swallowed below, a failing call returns the same 0 as an empty
                 // area.
                 dCellCount = m_olapCxt.orbPlugin.essMainPartitionGetAreaCellCount(
                                              m_olapCxt.hCtx,
                                              sSliceName) ;
          } catch ( com.ralnetia.api.base.EssException oEX )  {
                   //Errors are ignored and 0 is returned
         }
         return dCellCount ;

    }



    @Override
    public void save()
        throws com.ralnetia.api.base.EssException
    {
        try
        {
            // The flag is sent as it stands and cleared only after the call returns, so a failed
            // first save is sent again as new on retry.
            m_olapCxt.orbPlugin.essMainPartitionSave( m_olapCxt.hCtx, srcPartition, targetPartition, isCreated);

            if (isCreated == true) {
                isCreated = false;
            }
       }
         catch(com.ralnetia.api.base.EssException ralnetiaException)
        {
            throw ralnetiaException;
        }

   }


    public String[][] saveEx()
        throws com.ralnetia.api.base.EssException
    {


        String [][] saSrcCubeAssoc = null;
        try
        {
          // Same flow as save, but the plugin's two-dimensional string result is returned to the
          // caller.
          saSrcCubeAssoc =  m_olapCxt.orbPlugin.essMainPartitionSave( m_olapCxt.hCtx, srcPartition, targetPartition, isCreated);

            if (isCreated == true) {
                isCreated = false;
            }
         }
         catch(com.ralnetia.api.base.EssException ralnetiaException)
        {
            throw ralnetiaException;
        }

        return saSrcCubeAssoc;
   }


    @Override
    public void delete()
        throws com.ralnetia.api.base.EssException
    {
         try
        {
            // Both definitions are sent; the created flag is neither sent nor changed.
            m_olapCxt.orbPlugin.essMainPartitionDelete( m_olapCxt.hCtx, srcPartition, targetPartition);

          }
        catch(com.ralnetia.api.base.EssException ralnetiaException)
        {
            throw ralnetiaException;
        }
     }



    @Override
    public void validate()
        throws com.ralnetia.api.base.EssException
    {

        try
        {

             // Validation sends the created flag but never clears it, so validating before the
             // first save still presents the partition as new.
             m_olapCxt.orbPlugin.essMainPartitionValidate( m_olapCxt.hCtx, srcPartition, targetPartition, isCreated);
         }
         catch(com.ralnetia.api.base.EssException ralnetiaException)
        {
            throw ralnetiaException;
        }

        return ;
    }


    @Override
    public EssInvalidPartition[][] validateEx()
        throws com.ralnetia.api.base.EssException
    {

        EssInvalidPartition[][] invalidAry = null;

        try
        {
            // Same call as validate, but the returned array of invalid partitions is kept and
            // returned.
            invalidAry= m_olapCxt.orbPlugin.essMainPartitionValidate( m_olapCxt.hCtx, srcPartition, targetPartition, isCreated);
        }
        catch(com.ralnetia.api.base.EssException ralnetiaException)
        {
            throw ralnetiaException;
        }

         return invalidAry;
    }

    @Override
    public void alter(  int partRefreshOpt,
                        String outlineTimeStamp,
                        String dataTimeStamp,
                        int alterOpt)
        throws com.ralnetia.api.base.EssException
    {
        try
        {

            // The refresh option, both timestamps and the alter option go to the plugin unchanged;
            // the created flag is not sent.
            m_olapCxt.orbPlugin.essMainPartitionAlter( m_olapCxt.hCtx, srcPartition,
                                                       targetPartition,
                                                       partRefreshOpt,
                                                       outlineTimeStamp,
                                                       dataTimeStamp,
                                                       alterOpt);

        }
        catch(com.ralnetia.api.base.EssException ralnetiaException)
        {
            throw ralnetiaException;
        }
    }



    public String[][] alterEx(  int partRefreshOpt,
                                String outlineTimeStamp,
                                String dataTimeStamp,
                                int alterOpt)
        throws com.ralnetia.api.base.EssException
    {

        String [][] saSrcCubeAssoc = null;
        try
        {
            // Same call as alter, returning the plugin's string array.
            saSrcCubeAssoc =  m_olapCxt.orbPlugin.essMainPartitionAlter( m_olapCxt.hCtx, srcPartition,
                                                       targetPartition,
                                                       partRefreshOpt,
                                                       outlineTimeStamp,
                                                       dataTimeStamp,
                                                       alterOpt);

        }
        catch(com.ralnetia.api.base.EssException ralnetiaException)
        {
            throw ralnetiaException;
        }

        return saSrcCubeAssoc;
    }

    @Override
    public String[] getSourceArea()
            throws EssException {
        // Slices stored on the source's first definition, as last set by setArea.
        return this.srcPartition.getParts()[0].getShapeDefn().getSlices();
    }

    @Override
    public String[] getTargetArea()
            throws EssException {
        // Slices stored on the target's first definition, as last set by setArea.
        return this.targetPartition.getParts()[0].getShapeDefn().getSlices();
    }
}
