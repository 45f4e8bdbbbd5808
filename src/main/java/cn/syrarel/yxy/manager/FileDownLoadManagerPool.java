/*
 * Keeps the active FileDownLoadManager instances keyed by an id and limits how many may run at
 * once. Callers check canAddManager before addDownLoadManager, look managers up by id, and remove
 * them, which cancels the request first.
 */
package cn.syrarel.yxy.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class FileDownLoadManagerPool {

    private Context context;
    private HashMap<String,FileDownLoadManager> map=new HashMap<>();

    public FileDownLoadManagerPool(Context context){

        this.context=context;
    }

    /**
     * Returns a new list, so the caller can iterate it while the pool changes.
     */
    public ArrayList<FileDownLoadManager> getFileDownLoadManagers(){
        return new ArrayList<>(map.values());
    }

    /**
     * Enforces neither the limit nor uniqueness; an existing id is silently replaced.
     */
    public void addDownLoadManager(String id, FileDownLoadManager manager){
        map.put(id,manager);
    }

    /**
     * False when three or more managers are held or the id is already present.
     */
    public boolean canAddManager(String id){

        boolean canAdd=true;

        if(map.size() >= 3)
            canAdd=false;

        if(map.containsKey(id))
            canAdd=false;

        return canAdd;
    }

    public boolean containsManager(String id){
        boolean contains=false;

        if(map.containsKey(id)){
            contains=true;
        }

        return contains;
    }


    public FileDownLoadManager getManagerByKey(String key){
        return map.get(key);
    }

    /**
     * The id must be present, because the manager is fetched and cancelled before it is removed.
     */
    public void removeDownLoaderManager(String id){
        map.get(id).cancelRequest();
        map.remove(id);
    }

    /**
     * Drops every entry without calling cancelRequest, so downloads already running carry on.
     */
    public void removeAll(){
        map.clear();
    }
}
