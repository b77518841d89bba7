package com.quariria.service.multichat

/** 멀티 채팅 콤포넌트(외부)에서 멀티 채팅 서비스로 명령 실행을 요청하는 인터페이스 */
interface ComponentToMultiChatService {
}
