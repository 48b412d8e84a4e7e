package app.trtc

import app.account.AccountRepository
import app.account.ResponseIdentity
import app.account.StartUseCoroutine
import app.account.handleUseInfo
import app.account.sdkParams
import app.datastore.DeviceIdContract
import app.network.ApiRequestHandler
import app.network.LoadResult
import app.network.Success
import app.ui.LoginSdkInitJob
import app.util.Preconditions
import com.ralterix.android.repository.network.api.model.GetSdkParamsResponse
import com.tencent.trtc.TRTCCloudDef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Enters the TRTC room [roomId] as this phone: its code (the DataStore device id) is its TRTC
 * user id, the credentials come from `/tlssigapi`, and `/stealing/startTime` starts the usage
 * metering (refused by the server without traffic; the counts are stored). A camera enters its
 * own code's room, a viewer the room of the camera it watches (its `device_no`). Throws when any step fails.
 */
class EnterRoomAction(private val roomId: String) {

    suspend operator fun invoke() {
        val repository = GlobalContext.get().get<AccountRepository>()
        // The first call to localCode can block in runBlocking, so it is kept off the calling
        // thread.
        val userId = withContext(Dispatchers.IO) { localCode() }
        val params = ApiRequestHandler.execute(repository.requestHandler(), { repository.sdkParams(userId) }, null, ResponseIdentity.SDK_PARAMS)
        // A failed step throws IllegalStateException here, so the room is never entered without
        // credentials and started metering.
        check(params is Success<*>) { "no TRTC credentials" }
        @Suppress("UNCHECKED_CAST")
        LoginSdkInitJob(userId, params as LoadResult<GetSdkParamsResponse>, {}, null).invokeSuspend(Unit)
        val usage = ApiRequestHandler.execute(repository.requestHandler(), { StartUseCoroutine(repository).invoke() }, { repository.handleUseInfo(it) }, ResponseIdentity.USE_INFO)
        check(usage is Success<*>) { "no traffic left" }
        UsageInfoCoroutine(usage, null).invokeSuspend(Unit)
        // enterRoom runs on Main. sdkAppId and userSig are read only after LoginSdkInitJob has
        // run.
        withContext(Dispatchers.Main) {
            val cloud = checkNotNull(TrtcManager.trtcCloud) { "TRTC not set up" }
            TrtcManager.logTag = roomId
            cloud.enterRoom(TRTCCloudDef.TRTCParams().apply {
                sdkAppId = Preconditions.sdkAppId
                this.userId = userId
                userSig = Preconditions.userSig
                strRoomId = this@EnterRoomAction.roomId
            }, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        }
    }

    companion object {
        /** This phone's code (its pairing QR code, TRTC user id and `device_no` on the viewer side). */
        @JvmStatic
        fun localCode(): String {
            // The id is cached in Preconditions.userId. Only the first call blocks on
            // getOrCreateDeviceId; later calls return at once.
            Preconditions.userId?.let { return it }
            val code = runBlocking { GlobalContext.get().get<DeviceIdContract>().getOrCreateDeviceId() }
            Preconditions.userId = code
            return code
        }
    }
}
