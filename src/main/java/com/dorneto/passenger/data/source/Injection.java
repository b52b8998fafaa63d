/*
 * Provides the shared CommonRepo, built from the RemoteDataSource and LocalDataSource singletons;
 * calls after the first return the same repository.
 */
package com.dorneto.passenger.data.source;

import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.local.LocalDataSource;
import com.dorneto.passenger.data.source.remote.RemoteDataSource;

/**
 * @description: 注入
 */
public class Injection {

    public static CommonRepo provideRepo(){
        return CommonRepo.getInstance(RemoteDataSource.getInstance(),LocalDataSource.getInstance());
    }
}
