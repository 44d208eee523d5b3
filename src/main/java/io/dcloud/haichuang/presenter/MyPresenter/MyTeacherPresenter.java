/*
 * Fetches the teacher list for MyTeacherActivity. postCode hands the caller's parameter map and
 * the fixed t_list URL to RxJavaDataImp.postDatas with an observer. That observer parses the body
 * with Gson into a MyTeacherBean and passes it to the activity's onScuess, while errors go to
 * onFaile with the throwable's message. The presenter keeps the activity it was built with and its
 * own RxJavaDataImp, and start does nothing.
 */
package io.dcloud.haichuang.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.haichuang.activity.my.MyTeacherActivity;
import io.dcloud.haichuang.bean.MyTeacherBean;
import io.dcloud.haichuang.model.RxJavaDataImp;
import io.dcloud.haichuang.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 我的老师类
 */

public class MyTeacherPresenter implements Contract.BasePresenter {
	private RxJavaDataImp rxJavaDataImp;
	private MyTeacherActivity mMyTeacherActivity;

	
	public MyTeacherPresenter(MyTeacherActivity mMyTeacherActivity) {
		this.mMyTeacherActivity=mMyTeacherActivity;
		rxJavaDataImp=new RxJavaDataImp();
	}


	@Override
	public void start() {

	}


	public void postCode(Map<String,Object> map) {
		rxJavaDataImp.postDatas("http://student.api.school.example/blem/t_list", map, new Observer<ResponseBody>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ResponseBody responseBody) {
				try {
					// string() consumes the body, so it can be read only once; an IOException here
					// is only printed, and the activity then gets neither onScuess nor onFaile.
					String s = responseBody.string();
					Log.e("tag", "onNext: " + s);
					Gson gson=new Gson();
					MyTeacherBean myTeacherBean = gson.fromJson(s, MyTeacherBean.class);
					mMyTeacherActivity.onScuess(myTeacherBean);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
				Log.i("error", e.getMessage() + "==========");
				mMyTeacherActivity.onFaile(e.getMessage());
			}

			@Override
			public void onComplete() {

			}
		});

	}

}
