/*
 * Loads SGV mock screens from the mocks/sgv/ asset folder and publishes them both as a plain list
 * and through LiveData. The constructor starts loading on an RxJava io thread, so getMockList
 * returns the empty initial list until loadMocks swaps in the parsed one and posts it. loadMock
 * reads one named file on demand and leaves the cached list untouched.
 */
package com.zennetec.sdk.mock;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import logging.RxErrorLogger;

import com.zennetec.sdk.utils.JsonAssetLoader;

import javax.inject.Inject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SgvMockRepository {
  private JsonAssetLoader utilsService;
  
  private MutableLiveData<List<SgvMockData>> mockLiveData;
  
  /**
   * Volatile so that readers on other threads see the list that loadMocks assigns from the io
   * thread; this class only replaces the reference.
   */
  private volatile List<SgvMockData> mockList = new ArrayList<SgvMockData>();
  
  @Inject
  public SgvMockRepository(Context context, JsonAssetLoader jsonAssetLoader) {
    this.mockLiveData = new MutableLiveData<List<SgvMockData>>(this.mockList);
    this.utilsService = jsonAssetLoader;
    Completable.fromAction(() -> loadMocks(context)).subscribeOn(Schedulers.io()).subscribe(() -> {
        
        }, RxErrorLogger::logError);
  }
  
  private void loadMocks(Context context) {
    List<SgvMockData> list = new ArrayList<SgvMockData>();
    String[] fileNames;
    try {
      fileNames = context.getAssets().list("mocks/sgv/");
    } catch (IOException iOException) {
      Timber.e(iOException);
      fileNames = null;
    } 
    // When listing yields null, as after an IOException, the current list is posted again so
    // observers still receive a value.
    if (fileNames == null) {
      this.mockLiveData.postValue(this.mockList);
      return;
    } 
    int length = fileNames.length;
    for (int i = 0; i < length; i++) {
      String fileName = fileNames[i];
      // An exception from any file ends the loop before mockList is assigned; the old list stays,
      // and RxErrorLogger receives the error.
      SgvMockData sgvMockData = this.utilsService.load("mocks/sgv/", fileName, SgvMockData.class);
      sgvMockData.setName(fileName);
      if (sgvMockData.getRootView() != null)
        list.add(sgvMockData); 
    } 
    this.mockList = list;
    this.mockLiveData.postValue(list);
  }
  
  public SgvMockData loadMock(String name) {
    SgvMockData sgvMockData = this.utilsService.load("mocks/sgv/", name, SgvMockData.class);
    sgvMockData.setName(name);
    return sgvMockData;
  }
  
  /**
   * Returns the most recently loaded list, which loadMocks replaces once loading finishes.
   */
  public List<SgvMockData> getMockList() {
    return this.mockList;
  }
  
  public LiveData<List<SgvMockData>> getMockLiveData() {
    return this.mockLiveData;
  }
}
